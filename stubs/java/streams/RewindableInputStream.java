// Stand-in for Glide's RecyclableBufferedInputStream (library): a BufferedInputStream.
package streams;

import java.io.BufferedInputStream;
import java.io.InputStream;
import pools.BytePool;

public class RewindableInputStream extends BufferedInputStream {
    public RewindableInputStream(InputStream in, BytePool pool) {
        // The pool is ignored, whereas Glide's stream takes its buffer from the pool.
        super(in);
    }
}
