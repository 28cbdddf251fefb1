// Stand-in for datatransport's LogResponse (R8-renamed, not served): thinnest form.
package app.logs;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    public final long waitMillis;

    public LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /**
     * Ignores the reader and always gives a zero wait; datatransport reads nextRequestWaitMillis
     * from the JSON.
     */
    public static LogResponse fromJson(Reader reader) throws IOException {
        return new LogResponse(0L);
    }
}
