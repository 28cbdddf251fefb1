// Stand-in for Retrofit's ExecutorCallbackCall (package-private in retrofit2, R8-renamed library internal): a
// retrofit2.Call that hands everything to its delegate (the real one also moves callbacks onto its executor).
package calls;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackCall<T> implements Call<T> {
    public Call<T> delegate;

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        // Callbacks run on whatever thread the delegate uses, unlike Retrofit's
        // ExecutorCallbackCall, which posts them to its callback executor.
        delegate.enqueue(callback);
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call<T> clone() {
        CallbackCall<T> copy = new CallbackCall<>();
        copy.delegate = delegate.clone();
        return copy;
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
