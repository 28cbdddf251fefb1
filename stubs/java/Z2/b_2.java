// Stand-in for a Play services FIDO result callback (obfuscated, library internal): holds the completion source.
package Z2;

import com.google.android.gms.tasks.TaskCompletionSource;

public class b_2 {
    public final TaskCompletionSource<?> a;

    public b_2(TaskCompletionSource<?> completion) {
        this.a = completion;
    }
}
