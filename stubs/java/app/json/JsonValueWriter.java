// Stand-in for firebase-encoders' JsonValueObjectEncoderContext (R8-renamed, not served): thinnest form.
package app.json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonValueWriter {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonValueWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonValueWriter write(Object value) throws IOException {
        // Writes nothing, whereas the firebase-encoders context encodes the value into the
        // JsonWriter.
        return this;
    }

    public void finish() throws IOException {
    }
}
