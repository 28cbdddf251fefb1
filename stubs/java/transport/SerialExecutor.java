// Stand-in for Firestore's serial executor (R8-renamed, not served): thinnest form.
package transport;

import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
