// Stand-in for androidx.work.impl.model.WorkSpec (obfuscated name): worker class, interval, flex, constraints.
package f1;

public class p_2 {
    public static final String x = "WorkSpec";
    public final String c;
    public long h;
    public long i;
    public W0.d_2 j;

    public p_2(String workerClassName) {
        this.c = workerClassName;
    }
}
