// Stand-in for the R8-renamed direct executor used by the measurement client (not served): thinnest form.
package measurement;

import java.util.concurrent.Executor;

public final class NoOpReceiver implements Executor {
    public final int kind;

    public NoOpReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
