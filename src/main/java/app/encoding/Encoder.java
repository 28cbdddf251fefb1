/*
 * Single-method contract for writing an object through an encoder context, which may fail with
 * IOException.
 */
package app.encoding;

import java.io.IOException;

public interface Encoder {
    void encode(Object object, Object encoderContext) throws IOException;
}
