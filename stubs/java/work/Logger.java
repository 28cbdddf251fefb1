// Stand-in for androidx.work.Logger (not served): thinnest form.
package work;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
    }
}
