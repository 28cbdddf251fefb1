// Stand-in for com.google.firebase.Timestamp under the name app.time.Timestamp (the runtime Timestamp class).
package app.time;

import java.util.Date;

public class Timestamp extends e4.p_2 {
    public Timestamp(long seconds, int nanoseconds) {
        super(seconds, nanoseconds);
    }

    public Timestamp(Date date) {
        super(date);
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }
}
