// Stand-in for androidx.work.PeriodicWorkRequest (obfuscated name): worker class and its WorkSpec.
package W0;

public class z_2 {
    public final Class<?> workerClass;
    public final f1.p_2 spec;

    public z_2(Class<?> workerClass, f1.p_2 spec) {
        this.workerClass = workerClass;
        this.spec = spec;
    }
}
