// Stand-in for com.google.firebase.Timestamp under its obfuscated name (c = toDate).
package e4;

import java.util.Date;

public class p_2 extends com.google.firebase.Timestamp {
    public p_2(long seconds, int nanoseconds) {
        super(seconds, nanoseconds);
    }

    public p_2(Date date) {
        super(date);
    }

    public Date c() {
        return toDate();
    }
}
