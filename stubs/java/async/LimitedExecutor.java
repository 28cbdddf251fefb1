// Stand-in for a library bounded executor (permits): thin.
package async;

import java.util.concurrent.Semaphore;

public class LimitedExecutor {
    public final Semaphore permits = new Semaphore(1);
}
