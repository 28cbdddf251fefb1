// Stand-in for Firestore's ListenerRegistration under its obfuscated name (a = remove).
package u4;

import com.google.firebase.firestore.ListenerRegistration;

public class f_2 implements ListenerRegistration {
    private final Runnable onRemove;

    public f_2(Runnable onRemove) {
        this.onRemove = onRemove;
    }

    public void a() {
        onRemove.run();
    }

    @Override
    public void remove() {
        a();
    }
}
