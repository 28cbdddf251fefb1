// Stand-in for Firebase Messaging ImageDownload (library internal, only MultiTaskHandler uses it): thinnest form.
package O4;

import java.net.URL;
import java.util.concurrent.Future;

public class o_2 implements service.ResultTask {
    public final URL a;
    public Future b;
    public com.google.android.gms.tasks.Task c;

    public o_2(URL url) {
        this.a = url;
    }

    @Override
    public Object compute() {
        return null;
    }

    public void close() {
        if (b != null) b.cancel(true);
    }
}
