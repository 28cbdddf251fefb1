// Stand-in for Gson's JsonParser under its renamed name: parses with the served Gson.
package responses;

import json.JsonElement;

public final class ResponseParser {
    public static JsonElement parseJson(String text) {
        return JsonElement.wrap(com.google.gson.JsonParser.parseString(text));
    }
}
