// Stand-in for Glide's ArrayPool (library): thin.
package pools;

public class BytePool {
}
