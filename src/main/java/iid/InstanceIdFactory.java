/*
 * Supplies a GetTokenTask built from the stored context, executor, messaging instance, helper and
 * client each time call() runs. Every task shares one TokenCache for as long as something still
 * references it. That cache is found through a static weak reference; when it is missing, a new
 * one is built over the app-private preferences file, has its store initialised, and is then
 * published, all under the TokenCache class lock.
 */
package iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import transport.RecipeDetailPresenter;

// Builds the task around a TokenCache that is shared while it is still referenced
public final class InstanceIdFactory implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final RegistrationHelper provider;
    public final RecipeDetailPresenter client;

    public InstanceIdFactory(Context context, ScheduledThreadPoolExecutor executor,
                      FirebaseMessaging messaging, RegistrationHelper provider,
                      RecipeDetailPresenter client) {
        this.context   = context;
        this.executor  = executor;
        this.messaging = messaging;
        this.provider  = provider;
        this.client    = client;
    }

    @Override
    public final Object call() {
        Context             context   = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        FirebaseMessaging   messaging = this.messaging;
        RegistrationHelper  provider  = this.provider;
        RecipeDetailPresenter client = this.client;

        TokenCache cache;
        // Holding the class lock makes the check-and-create atomic, so two concurrent calls cannot
        // each build and publish their own cache.
        synchronized (TokenCache.class) {
            WeakReference ref = TokenCache.instance;
            cache = ref != null ? (TokenCache) ref.get() : null;
            // The referent is cleared once nothing holds the cache, so a later call rebuilds it
            // from the same preferences.
            if (cache == null) {
                SharedPreferences sp = context.getSharedPreferences("com.google.android.gms.appid", 0);
                cache = new TokenCache(sp, executor);
                cache.initStore();
                TokenCache.instance = new WeakReference(cache);
            }
        }
        return new GetTokenTask(messaging, provider, cache, client, context, executor);
    }
}
