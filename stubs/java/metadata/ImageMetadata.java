// Stand-in for an emoji-font metadata reader record (library): thin.
package metadata;

public class ImageMetadata {
    public Object buffer;
    public int start;
    public int base;
    public int count;
}
