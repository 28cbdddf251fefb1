// Stand-in for EmojiCompat's loader callback on an executor (R8-renamed library internal): thinnest form.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorCallback {
    public final work.CoroutineUtils callback;
    public final ThreadPoolExecutor executor;

    public ExecutorCallback(work.CoroutineUtils callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
