// Stand-in for androidx.activity.result.ActivityResultCallback (obfuscated name): h = onActivityResult.
package f;

public interface b_2 {
    void h(Object result);
}
