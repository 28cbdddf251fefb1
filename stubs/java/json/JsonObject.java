// Stand-in for Gson's JsonObject under its renamed name (members map, get).
package json;

import java.util.LinkedHashMap;

public class JsonObject extends JsonElement {
    public final LinkedHashMap<String, JsonElement> members = new LinkedHashMap<>();

    public JsonElement get(String key) {
        return members.get(key);
    }
}
