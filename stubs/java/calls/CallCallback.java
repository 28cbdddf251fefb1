// Stand-in for retrofit2.Callback as seen by ExecutorCallbackCall (R8-renamed library internal): thinnest form.
package calls;

public interface CallCallback {
    void onResponse(CallbackCall call, HttpResponse response);

    void onFailure(CallbackCall call, Throwable t);
}
