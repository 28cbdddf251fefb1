// Stand-in for com.google.gson.JsonNull under its written name.
package U4;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public final class h_2 extends f_2 {
    public static final h_2 a = new h_2();

    @Override
    public JsonElement toGson() {
        return JsonNull.INSTANCE;
    }
}
