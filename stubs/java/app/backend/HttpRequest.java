// Stand-in for datatransport CctTransportBackend.HttpRequest (R8-renamed, not served): thinnest form.
package app.backend;

import java.net.URL;

import app.logs.LogBatch;

public final class HttpRequest {
    public URL url;
    public LogBatch body;
    public String apiKey;
}
