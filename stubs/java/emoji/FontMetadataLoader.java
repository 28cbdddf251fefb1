// Stand-in for FontRequestEmojiCompat's metadata loader (R8-renamed library internal): thinnest form.
package emoji;

import java.util.concurrent.Executor;

public class FontMetadataLoader extends MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
}
