// Stand-in for EmojiCompat's MetadataRepoLoaderCallback (R8-renamed library internal): thinnest form.
package work;

public class CoroutineUtils {
    public void onFailed(Throwable throwable) {
    }
}
