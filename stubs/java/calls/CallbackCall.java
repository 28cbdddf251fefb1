// Stand-in for Retrofit's ExecutorCallbackCall (R8-renamed library internal): thinnest form.
package calls;

public class CallbackCall {
    public retrofit2.Call<?> delegate;
}
