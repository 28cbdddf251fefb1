// Stand-in for Gson's JsonPrimitive under its renamed name (string value).
package json;

public class JsonPrimitive extends JsonElement {
    public final String value;

    public JsonPrimitive(String value) {
        this.value = value;
    }
}
