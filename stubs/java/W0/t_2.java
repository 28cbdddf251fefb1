// Stand-in for androidx.work.PeriodicWorkRequest.Builder (obfuscated name).
package W0;

public class t_2 extends F0.n_2 {
    public final int kind;

    public t_2(int kind, Class<?> workerClass) {
        super(workerClass);
        this.kind = kind;
    }

    @Override
    public Object b() {
        return new z_2(a, (f1.p_2) b);
    }
}
