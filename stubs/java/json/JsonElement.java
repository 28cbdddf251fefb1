// Stand-in for Gson's JsonElement under its renamed name: a small tree that wraps com.google.gson values.
package json;

public abstract class JsonElement {
    public JsonObject asObject() {
        return (JsonObject) this;
    }

    public JsonArray asArray() {
        return (JsonArray) this;
    }

    public String asString() {
        return ((JsonPrimitive) this).value;
    }

    public static JsonElement wrap(com.google.gson.JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.members.put(en.getKey(), wrap(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (com.google.gson.JsonElement x : e.getAsJsonArray()) a.elements.add(wrap(x));
            return a;
        }
        return new JsonPrimitive(e.getAsString());
    }
}
