// Stand-in for the Callable behind gms Tasks.call (R8-renamed library internal): thinnest form.
package tasks;

public interface TaskCallable {
    Object call() throws Exception;
}
