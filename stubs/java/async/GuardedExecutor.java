// Stand-in for a library executor wrapper (permit-guarded): thin.
package async;

import java.util.concurrent.Semaphore;

public class GuardedExecutor {
    public final Semaphore permits = new Semaphore(1);
}
