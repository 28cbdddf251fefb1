// Stand-in for Firebase Messaging's TopicsSubscriber (R8-renamed, not served): thinnest form.
package iid;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import transport.RecipeDetailPresenter;

public final class GetTokenTask {
    public final FirebaseMessaging messaging;
    public final RegistrationHelper metadata;
    public final TokenCache store;
    public final RecipeDetailPresenter rpc;
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;

    public GetTokenTask(FirebaseMessaging messaging, RegistrationHelper metadata, TokenCache store,
            RecipeDetailPresenter rpc, Context context, ScheduledThreadPoolExecutor executor) {
        this.messaging = messaging;
        this.metadata = metadata;
        this.store = store;
        this.rpc = rpc;
        this.context = context;
        this.executor = executor;
    }
}
