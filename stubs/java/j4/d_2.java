// Stand-in for Firebase Auth's FirebaseUser implementation (zzaf, obfuscated): b/info/userInfo = user info, appName.
package j4;

public abstract class d_2 extends users.SignedInUser {
    public final y_2 b;
    public final y_2 info;
    public final y_2 userInfo;
    public final String appName;
    public final boolean anonymous;

    protected d_2(String appName, y_2 info, boolean anonymous) {
        this.b = info;
        this.info = info;
        this.userInfo = info;
        this.appName = appName;
        this.anonymous = anonymous;
    }

    @Override
    public String getUid() {
        return b.uid;
    }

    @Override
    public String getEmail() {
        return b.email;
    }

    @Override
    public String getDisplayName() {
        return b.displayName;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }
}
