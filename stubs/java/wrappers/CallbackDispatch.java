// Stand-in for Retrofit's ExecutorCallbackCall callback holder (R8-renamed library internal): thinnest form.
package wrappers;

public class CallbackDispatch {
    public Object call;
}
