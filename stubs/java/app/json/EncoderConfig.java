// Stand-in for firebase-encoders' JsonDataEncoderBuilder state (R8-renamed, not served): thinnest form.
package app.json;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfig {
    public Map objectEncoders = new HashMap();
    public Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
