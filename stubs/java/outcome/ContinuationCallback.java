// Stand-in for androidx.core's ContinuationOutcomeReceiver (R8-renamed, not served): thinnest form.
package outcome;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;

public final class ContinuationCallback<T> implements OutcomeReceiver<T, Exception> {
    public final Continuation<? super T> continuation;

    public ContinuationCallback(Continuation<? super T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(T result) {
        // Resumes on every call. The androidx receiver guards so it resumes only once.
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Exception error) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(error));
    }
}
