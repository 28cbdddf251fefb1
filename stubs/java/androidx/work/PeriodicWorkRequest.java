// Stand-in for androidx.work.PeriodicWorkRequest (not served by Maven Central). Its Builder takes the worker class only:
// the code sets the interval and flex on the WorkSpec itself (PeriodicWorkRequest.Builder's constructor as R8 inlined it).
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public final class PeriodicWorkRequest extends WorkRequest {
    public PeriodicWorkRequest(Class<?> workerClass, WorkSpec workSpec) {
        super(workerClass, workSpec);
    }

    public static final class Builder extends WorkRequest.Builder<Builder, PeriodicWorkRequest> {
        /**
         * Sets no interval, unlike WorkManager's Builder, so the spec's interval stays zero.
         */
        public Builder(Class<?> workerClass) {
            super(workerClass);
        }

        @Override
        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(workerClass, workSpec);
        }
    }
}
