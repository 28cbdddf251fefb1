// Stand-in for androidx.work.WorkRequest.Builder (obfuscated name): field b is the WorkSpec, b() builds.
package F0;

public abstract class n_2 {
    public final Object b;
    public final Class<?> a;

    public n_2(Class<?> workerClass) {
        this.a = workerClass;
        this.b = new f1.p_2(workerClass.getName());
    }

    public abstract Object b();
}
