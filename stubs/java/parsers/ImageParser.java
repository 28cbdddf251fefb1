// Stand-in for Glide's ImageHeaderParser (library): thin.
package parsers;

import com.bumptech.glide.load.ImageHeaderParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import pools.BytePool;

/**
 * Lacks Glide's getOrientation(ByteBuffer, ArrayPool) overload.
 */
public interface ImageParser {
    int getOrientation(InputStream stream, BytePool pool) throws IOException;

    ImageHeaderParser.ImageType getType(InputStream stream) throws IOException;

    ImageHeaderParser.ImageType getType(ByteBuffer buffer) throws IOException;
}
