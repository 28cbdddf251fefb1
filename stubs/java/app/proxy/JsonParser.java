// Stand-in for com.google.gson.JsonParser under a written name: hands on to the real parser.
package app.proxy;

import com.google.gson.JsonElement;

public final class JsonParser {
    public static JsonElement parse(String json) {
        return com.google.gson.JsonParser.parseString(json);
    }
}
