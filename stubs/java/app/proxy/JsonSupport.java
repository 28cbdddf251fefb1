// Stand-in for com.google.gson.JsonParser.parseString under a written name, giving the U4 tree.
package app.proxy;

public final class JsonSupport {
    public static U4.f_2 parse(String json) {
        return M6.b_2.z(json);
    }
}
