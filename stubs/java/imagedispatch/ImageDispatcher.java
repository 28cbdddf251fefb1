// Stand-in for an image loader's executor (library internal, ActionRunnable kind 25): thinnest form.
package imagedispatch;

public class ImageDispatcher {
    public void submit(Runnable task) {
        task.run();
    }
}
