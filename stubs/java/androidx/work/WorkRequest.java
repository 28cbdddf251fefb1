// Stand-in for androidx.work.WorkRequest (not served by Maven Central): the worker class and its WorkSpec; Builder.workSpec
// is the spec being built, build() makes the request.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkRequest {
    public final Class<?> workerClass;
    public final WorkSpec workSpec;

    protected WorkRequest(Class<?> workerClass, WorkSpec workSpec) {
        this.workerClass = workerClass;
        this.workSpec = workSpec;
    }

    public abstract static class Builder<B extends Builder<B, ?>, W extends WorkRequest> {
        public final Class<?> workerClass;
        public final WorkSpec workSpec;

        public Builder(Class<?> workerClass) {
            this.workerClass = workerClass;
            // Makes no request UUID, unlike WorkManager, whose Builder keys the spec by one.
            this.workSpec = new WorkSpec(workerClass.getName());
        }

        public abstract W build();
    }
}
