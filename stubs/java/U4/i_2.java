// Stand-in for com.google.gson.JsonObject under its written name (field a = members).
package U4;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public final class i_2 extends f_2 {
    public final LinkedHashMap<String, f_2> a = new LinkedHashMap<>();

    public i_2() {
    }

    public f_2 j(String key) {
        return a.get(key);
    }

    public i_2 k(String key) {
        return (i_2) a.get(key);
    }

    @Override
    public JsonElement toGson() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, f_2> en : a.entrySet()) o.add(en.getKey(), en.getValue() == null ? null : en.getValue().toGson());
        return o;
    }
}
