// Stand-in for com.google.gson.Gson under its written name: hands each call on to a real Gson.
package U4;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

public final class d_2 {
    public final Gson gson = new Gson();

    public String h(Object src) {
        return gson.toJson(src);
    }

    public Object c(f_2 tree, TypeToken<?> type) {
        return gson.fromJson(tree.toGson(), type);
    }

    public <T> T b(f_2 tree, Class<T> type) {
        return gson.fromJson(tree.toGson(), type);
    }

    public Object e(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
