// Stand-in for com.google.android.gms.common.api.internal.BaseImplementation (Play services, not served): ApiMethodImpl only, in its thinnest form.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class BaseImplementation {
    public abstract static class ApiMethodImpl<R extends Result, A extends Api.AnyClient> {
        private final Api<?> api;
        private final GoogleApiClient client;
        private R result;

        protected ApiMethodImpl(Api<?> api, GoogleApiClient googleApiClient) {
            this.api = api;
            this.client = googleApiClient;
        }

        public final Api<?> getApi() {
            return api;
        }

        public final void setResult(R result) {
            // Only stores the result, while the library also delivers it to anything waiting on
            // it.
            this.result = result;
        }

        protected abstract R createFailedResult(Status status);
    }
}
