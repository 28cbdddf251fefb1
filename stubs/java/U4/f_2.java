// Stand-in for com.google.gson.JsonElement under its written name: a tree node built from the real Gson tree.
package U4;

import com.google.gson.JsonElement;
import java.util.Map;

public abstract class f_2 {
    public i_2 d() {
        if (this instanceof i_2) return (i_2) this;
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public e_2 a() {
        if (this instanceof e_2) return (e_2) this;
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public j e() {
        if (this instanceof j) return (j) this;
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    public String f() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public abstract JsonElement toGson();

    @Override
    public String toString() {
        return toGson().toString();
    }

    public static f_2 of(JsonElement e) {
        if (e == null || e.isJsonNull()) return h_2.a;
        if (e.isJsonPrimitive()) {
            com.google.gson.JsonPrimitive p = e.getAsJsonPrimitive();
            return new j(p.isBoolean() ? (Object) p.getAsBoolean() : p.isNumber() ? (Object) p.getAsNumber() : p.getAsString());
        }
        if (e.isJsonArray()) {
            e_2 arr = new e_2();
            for (JsonElement c : e.getAsJsonArray()) arr.a.add(of(c));
            return arr;
        }
        i_2 obj = new i_2();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) obj.a.put(en.getKey(), of(en.getValue()));
        return obj;
    }
}
