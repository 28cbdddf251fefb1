// Stand-in for androidx.activity.result.ActivityResultCallback under its obfuscated name (library branch only: MultiCallback): h = onActivityResult.
package f;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {
    void h(Object result);

    @Override
    default void onActivityResult(Object result) {
        h(result);
    }
}
