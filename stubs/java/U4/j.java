// Stand-in for com.google.gson.JsonPrimitive under its written name (field a = the boxed value).
package U4;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class j extends f_2 {
    public final Object a;

    public j(Object value) {
        this.a = value;
    }

    @Override
    public String f() {
        return toGson().getAsString();
    }

    @Override
    public JsonElement toGson() {
        if (a instanceof Boolean) return new JsonPrimitive((Boolean) a);
        if (a instanceof Number) return new JsonPrimitive((Number) a);
        return new JsonPrimitive(String.valueOf(a));
    }
}
