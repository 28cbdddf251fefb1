// Stand-in for androidx.work.impl.WorkerWrapper (not served): thinnest form.
package processing;

public class WorkRunner {
    public Object spec;
}
