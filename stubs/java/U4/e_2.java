// Stand-in for com.google.gson.JsonArray under its written name (field a = elements).
package U4;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;

public final class e_2 extends f_2 {
    public final ArrayList<f_2> a = new ArrayList<>();

    @Override
    public String f() {
        if (a.size() == 1) return a.get(0).f();
        throw new IllegalStateException();
    }

    @Override
    public JsonElement toGson() {
        JsonArray arr = new JsonArray();
        for (f_2 e : a) arr.add(e == null ? null : e.toGson());
        return arr;
    }
}
