// Stand-in for Gson's JsonArray under its renamed name (elements list).
package json;

import java.util.ArrayList;

public class JsonArray extends JsonElement {
    public final ArrayList<JsonElement> elements = new ArrayList<>();
}
