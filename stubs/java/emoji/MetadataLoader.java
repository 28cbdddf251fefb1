// Stand-in for EmojiCompat.MetadataRepoLoader (R8-renamed library internal): thinnest form.
package emoji;

public class MetadataLoader {
    public void load(ExecutorCallback callback) {
    }
}
