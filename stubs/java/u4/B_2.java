// Stand-in for com.google.firebase.firestore.SetOptions under its obfuscated name: c = merge.
package u4;

public final class B_2 extends com.google.firebase.firestore.SetOptions {
    public static final B_2 c = new B_2(true);

    private B_2(boolean merge) {
        super(merge);
    }
}
