// Stand-in for EmojiCompat's font config (FontRequestEmojiCompat.Config, R8-renamed library internal): thinnest form.
package support;

public class FontProviderResult {
    public Object loader;
}
