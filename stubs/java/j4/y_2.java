// Stand-in for Firebase Auth's user info (zzab, obfuscated): a/uid, c/displayName, e/email.
package j4;

public final class y_2 {
    public String a;
    public String c;
    public String e;
    public String uid;
    public String displayName;
    public String email;

    public y_2(String uid, String displayName, String email) {
        set(uid, displayName, email);
    }

    public void set(String uid, String displayName, String email) {
        this.a = this.uid = uid;
        this.c = this.displayName = displayName;
        this.e = this.email = email;
    }
}
