// Stand-in for datatransport's CctTransportBackend (R8-renamed, not served): thinnest form.
package app.backend;

import app.encoder.DataEncoder;

public final class TransportBackend {
    public int readTimeout;
    public DataEncoder encoder;
}
