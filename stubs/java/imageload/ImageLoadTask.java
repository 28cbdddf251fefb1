// Stand-in for an image loader's job (library internal, ActionRunnable kind 25): thinnest form.
package imageload;

public class ImageLoadTask {
    public Object dispatcher;
}
