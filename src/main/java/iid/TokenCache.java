/*
 * Reads and writes a token pair as one serialized string through a PreferenceWriter over the given
 * preferences and executor. The store field is set only by initStore, so that must run before
 * readToken or saveToken; all three methods synchronize on the instance.
 */
package iid;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.mutation.PreferenceWriter;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

// Entry store backed by SharedPreferences, shared through a weak reference
public final class TokenCache {
    public static WeakReference instance;

    public PreferenceWriter store;
    public final ScheduledThreadPoolExecutor executor;
    public final SharedPreferences prefs;

    public TokenCache(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
        this.prefs = prefs;
    }

    public final synchronized TokenPair readToken() {
        String raw = store.read();
        Pattern pattern = TokenPair.PATTERN;
        if (!TextUtils.isEmpty(raw)) {
            // Stored as two parts joined by '!'
            String[] parts = raw.split("!", -1);
            if (parts.length == 2)
                return new TokenPair(parts[0], parts[1]);
            return null;
        }
        return null;
    }

    public final synchronized void initStore() {
        this.store = PreferenceWriter.create(this.prefs, this.executor);
    }

    public final synchronized void saveToken(TokenPair token) {
        store.write(token.serialized);
    }
}
