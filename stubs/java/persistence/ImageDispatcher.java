// Stand-in for datatransport's SafeLoggingExecutor (renamed, an Executor): runs inline.
package persistence;

import java.util.concurrent.Executor;

public class ImageDispatcher implements Executor {
    @Override
    public void execute(Runnable command) {
        // Runs inline and logs no exceptions, unlike SafeLoggingExecutor.
        command.run();
    }
}
