/*
 * One callback object serves many unrelated roles. The constructor pairs an integer kind with a
 * target object, and each interface method casts the target to the type it needs. Only execute,
 * onComplete, onSuccess and then branch on kind; the other methods ignore it and assume the target
 * type they need. The roles cover SQLite maintenance of an event store inside transactions,
 * posting gzip-compressed JSON log batches over HTTP, Play services task continuations, and UI
 * callbacks for navigation, window insets and committed input content.
 */
package transport;

import app.backend.BackendResponse;
import app.backend.HttpRequest;
import app.backend.TransportBackend;
import app.callbacks.SuccessHandler;
import app.compat.ContentInfoImpl;
import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.components.DeferredTask;
import app.content.PlatformContentBuilder;
import app.dispatch.ChangeCallback;
import app.dispatch.ChangeEvent;
import app.encoder.DataEncoder;
import app.encoding.EncodingException;
import app.events.TransportContext;
import app.firestore.ErrorCode;
import app.firestore.FirestoreException;
import app.firestore.FirestoreHandle;
import app.input.Delegate;
import app.json.EncoderConfig;
import app.json.JsonValueWriter;
import app.logs.LogBatch;
import app.logs.LogResponse;
import app.messaging.BindRequest;
import app.messaging.MetricsBuilder;
import app.messaging.NotificationLogger;
import app.metrics.ClientMetrics;
import app.metrics.DropReason;
import app.model.SnapshotVersion;
import app.navigation.Listener;
import app.protos.LookupResponse;
import app.retry.RewardCallback;
import app.scheduling.ImageLoadTask;
import app.scheduling.MetricsUploader;
import app.store.EventStoreTask;
import app.store.ImageDispatcher;
import app.callback.MultiCallback;
import app.callback.TaskRunnable;
import app.transactions.TransactionCallback;
import app.transactions.TransactionOutcome;
import app.util.DocumentDecoder;
import app.util.Logging;
import app.view.ContentBuilder;
import app.view.ContentBuilderCompat;
import app.view.ContentInfo;
import app.view.InsetsCompat;
import app.view.InsetsListener;
import app.view.ViewCompat;
import app.widget.InputField;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.calratix.CalraTixApp;
import com.calratix.R;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.profile.ProfileActivity;
import com.calratix.ui.rewards.RewardsActivity;
import com.calratix.ui.saved.SavedActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.calratix.ui.widget.KyaBottomNavBar;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.EventListener;

public final class MultiTaskHandler
        implements Continuation,
        ChangeCallback,
        EventListener.Factory,
        Listener,
        OnCompleteListener,
        InsetsListener,
        RewardCallback,
        EventStoreTask,
        OnSuccessListener,
        ComponentFactory {
    /**
     * Selects the branch taken in execute, onComplete, onSuccess and then; the other methods
     * ignore it.
     */
    public final int kind;
    /**
     * The kind-dependent subject, such as a store, activity, task source or callback; every method
     * casts it without checking, so its type must match the kind the method expects.
     */
    public final Object target;

    /**
     * Runs one event-store job chosen by kind. Each database case wraps its work in a transaction
     * that commits only if setTransactionSuccessful is reached, so an exception rolls back every
     * statement in that case.
     */
    @Override
    public Object execute() {
        return switch (kind) {
            // Builds a metrics snapshot from every row of log_event_dropped. The builder starts
            // with an empty entry list and an empty namespace, and the QueryHandler (kind 12)
            // fills it from the cursor together with the empty map.
            case 15 -> {
                ImageDispatcher store = (ImageDispatcher) target;
                MetricsBuilder builder = new MetricsBuilder();
                builder.timeWindow = null;
                builder.entries = new ArrayList<>();
                builder.globalStats = null;
                builder.namespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                ClientMetrics metrics;
                try {
                    metrics = (ClientMetrics) ImageDispatcher.withCursor(
                            database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    new String[0]),
                            new QueryHandler(store, map, builder, 12));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Whatever withCursor returns is yielded as the snapshot after the transaction has
                // ended.
                yield metrics;
            }
            // Purges events older than the configured clean-up age and returns how many rows were
            // deleted.
            case 16 -> {
                ImageDispatcher store = (ImageDispatcher) target;
                // For example, a clock at 1,000,000 ms and a cleanUpAge of 600,000 give a cutoff
                // of 400,000, so only rows with timestamp_ms below 400,000 qualify.
                long cutoff = store.clock.getTime() - store.config.cleanUpAge;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // The per-transport counts are read before the delete, in the same transaction
                    // and with the same argument, so the drops recorded through the kind-20
                    // handler's apply match the rows that are removed.
                    ImageDispatcher.withCursor(
                            database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                    args),
                            new MultiTaskHandler(store, 20));
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                yield deleted;
            }
            // Clears every recorded drop count and stamps last_metrics_upload_ms with the current
            // time in one transaction, so both change together or not at all.
            case 17 -> {
                ImageDispatcher store = (ImageDispatcher) ((MetricsUploader) target).metricsStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                yield null;
            }
            // All other kinds treat the target as an ImageLoadTask and schedule each transport
            // context returned from the store with attempt 1 and false.
            default -> {
                ImageLoadTask imageLoadTask = (ImageLoadTask) target;
                for (TransportContext context : (Iterable<TransportContext>) ((ImageDispatcher) imageLoadTask.store)
                        .inTransaction(new ActivityFinishListener(14))) {
                    imageLoadTask.scheduler.schedule(context, 1, false);
                }
                yield null;
            }
        };
    }

    /**
     * Reads each cursor row as (count, transport name), in the column order of the grouped COUNT
     * query used in kind 16, and records that many drops for that name as MESSAGE_TOO_OLD. Always
     * returns null.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ImageDispatcher imageDispatcher = (ImageDispatcher) target;
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string2 = cursor.getString(1);
            imageDispatcher.recordLogEventDropped(i, DropReason.MESSAGE_TOO_OLD, string2);
        }
        return null;
    }

    /**
     * Home and profile open their screen and finish the saved screen; subscription opens on top
     * and leaves the saved screen on the back stack. Any other item is ignored.
     */
    @Override
    public void onNavigationMenuItem(MenuItem menuItem) {
        SavedActivity savedActivity = (SavedActivity) target;
        if (menuItem.getItemId() == R.id.nav_home) {
            savedActivity.startActivity(new Intent(savedActivity, HomeActivity.class));
            savedActivity.finish();
        } else if (menuItem.getItemId() == R.id.nav_profile) {
            savedActivity.startActivity(new Intent(savedActivity, ProfileActivity.class));
            savedActivity.finish();
        } else if (menuItem.getItemId() == R.id.nav_subscription) {
            savedActivity.startActivity(new Intent(savedActivity, SubscriptionActivity.class));
        }
    }

    /**
     * Passes the event to a kind-11 TaskRunnable posted with runOnUiThread, so the rewards
     * activity handles it on the UI thread whatever thread delivered it.
     */
    @Override
    public void onChanged(app.dispatch.Precondition event) {
        RewardsActivity rewardsActivity = (RewardsActivity) target;
        rewardsActivity.runOnUiThread(new TaskRunnable(11, rewardsActivity, event));
    }

    /**
     * Returns the target as the component whatever the container holds, so every request yields
     * the same instance.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        return target;
    }

    /**
     * Every OkHttp call gets the no-op listener, so no network events are reported.
     */
    @Override public okhttp3.EventListener create(okhttp3.Call call) { return okhttp3.EventListener.NONE; }

    /**
     * Posts one log batch as gzip-compressed JSON and maps the outcome to a BackendResponse
     * holding a status code, an optional redirect URL and a wait time.
     */
    public BackendResponse postRequest(Object object) throws IOException {
        HttpRequest request = (HttpRequest) object;
        TransportBackend backend = (TransportBackend) target;
        URL url = request.url;
        String tag = Logging.tag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // Connecting may take up to 30 s; the read limit comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so a 301, 302 or 307 is returned to the caller
        // with its Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // The request body is gzip-compressed and the response may be too, as the headers declare.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Both streams are closed when the block ends, and closing the GZIPOutputStream writes the
        // gzip trailer.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            DataEncoder encoder = backend.encoder;
            LogBatch body = request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            EncoderConfig config = (EncoderConfig) encoder.config;
            // The JSON writer uses the encoder's object and value encoders, fallback encoder and
            // null-skipping setting.
            JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNulls);
            jsonValueWriter.write(body);
            jsonValueWriter.finish();
            // Flushing pushes the buffered JSON through the writers into the gzip stream before it
            // is closed.
            jsonValueWriter.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logging.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new BackendResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = Logging.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        Logging.debug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        Logging.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                "Content-Encoding: %s");
        // For example, a 307 with a Location header yields (307, that URL, 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = httpURLConnection.getHeaderField("Location");
            return new BackendResponse(responseCode, new URL(location), 0L);
        }
        // Any other non-200 code, such as 404, yields (404, null, 0) without reading the body.
        if (responseCode != 200) {
            return new BackendResponse(responseCode, null, 0L);
        }
        // The body is unzipped only when Content-Encoding is exactly "gzip"; otherwise it is read
        // as is.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream stream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            // Only the wait time is taken from the parsed JSON response.
            long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).waitMillis;
            return new BackendResponse(responseCode, null, waitMillis);
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfo and hands it to the target
     * field. Returns true only when receiveContent returns null, and false when it returns
     * anything else or when the permission request fails.
     */
    public boolean commitContent(Delegate delegate, int n2, Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        boolean bl = false;
        // On API 25 and above, when the lowest flag bit is set, read permission must be granted
        // before the content is used. The unwrapped platform object is then stored under the extra
        // key in a copy of the extras, so the caller's Bundle is never changed.
        if (sdk >= 25 && (n2 & 1) != 0) {
            try {
                ((ContentInfoImpl) delegate.impl).requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return bl;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoImpl) delegate.impl).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The clip has the content's description and one item with its content URI, and info keeps
        // the delegate's implementation for the link URI below.
        ContentInfoImpl info;
        ClipData data = new ClipData(((ContentInfoImpl) delegate.impl).getDescription(),
                new ClipData.Item((info = (ContentInfoImpl) delegate.impl).getContentUri()));
        ContentBuilder builder;
        // API 31 and above use the platform builder. Older levels fill the compat builder's fields
        // directly, with the same clip and source value.
        if (sdk >= 31) {
            builder = new PlatformContentBuilder(data, 2);
        } else {
            ContentBuilderCompat compat = new ContentBuilderCompat();
            builder = compat;
            compat.clip = data;
            compat.source = 2;
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(bundle);
        ContentInfo content = builder.build();
        if (ViewCompat.receiveContent((InputField) target, content) == null) {
            bl = true;
        }
        return bl;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        KyaBottomNavBar kyaBottomNavBar = (KyaBottomNavBar) target;
        // The bottom edge adds the bottom inset of type 2 to the vertical padding. For example, a
        // vertical padding of 8 and an inset of 48 give a top of 8 and a bottom of 56, with
        // horizontal padding on both sides.
        int n2 = insetsCompat.impl.getInsets(2).bottom;
        int n3 = kyaBottomNavBar.verticalPadding;
        int horizontal = kyaBottomNavBar.horizontalPadding;
        view.setPadding(horizontal, n3, horizontal, n2 + n3);
        // The insets are returned unchanged, so they still reach any later listener.
        return insetsCompat;
    }

    /**
     * Handles a finished task according to kind. Kinds 6, 10, 11 and 12 ignore the task's outcome,
     * and any kind not listed runs the target as a DeferredTask.
     */
    @Override
    public void onComplete(Task task) {
        Object object2 = target;
        switch (this.kind) {
            case 6: {
                ((TaskRunnable) object2).run();
                return;
            }
            case 7: {
                // A null argument means success. On failure a missing exception is replaced by
                // Exception("unknown"), so the callback always gets a non-null value when the task
                // failed.
                boolean successful = task.isSuccessful();
                MultiCallback callback = (MultiCallback) object2;
                if (successful) {
                    callback.showFeedbackResult(null);
                } else {
                    Exception exception = task.getException();
                    callback.showFeedbackResult(exception == null ? new Exception("unknown") : exception);
                }
                return;
            }
            case 10: {
                NotificationLogger.logIntent((Intent) object2);
                return;
            }
            case 11: {
                ((BindRequest) object2).completion.trySetResult(null);
                return;
            }
            case 12: {
                ((ScheduledFuture) object2).cancel(false);
                return;
            }
            // Exactly one callback method runs. A failed task calls onError with its message or
            // "Transaction failed", and a null outcome calls onError("Empty outcome"). A
            // successful outcome calls onSuccess with its value or "", and a denied one calls
            // onDenied with its reason or "DENIED" plus the details.
            case 27: {
                boolean successful = task.isSuccessful();
                TransactionCallback callback = (TransactionCallback) object2;
                if (!successful) {
                    Exception exception = task.getException();
                    callback.onError(exception != null ? exception.getMessage() : "Transaction failed");
                } else {
                    TransactionOutcome result = (TransactionOutcome) task.getResult();
                    if (result == null) {
                        callback.onError("Empty outcome");
                    } else if (result.success) {
                        String value = result.value;
                        callback.onSuccess(value == null ? "" : value);
                    } else {
                        String reason = result.reason;
                        callback.onDenied(reason == null ? "DENIED" : reason, result.details);
                    }
                }
                return;
            }
            default: {
                ((DeferredTask) object2).run();
                return;
            }
        }
    }

    /**
     * Kinds 21 to 24 pass the result on to the target SuccessHandler. Every other kind ignores
     * both the result and the target and starts loading the user document.
     */
    @Override
    public void onSuccess(Object object) {
        switch (this.kind) {
            case 24: {
                ((SuccessHandler) target).invoke(object);
                return;
            }
            case 23: {
                ((SuccessHandler) target).invoke(object);
                return;
            }
            case 22: {
                ((SuccessHandler) target).invoke(object);
                return;
            }
            case 21: {
                ((SuccessHandler) target).invoke(object);
                return;
            }
            default: {
                CalraTixApp.loadUserDocument();
                return;
            }
        }
    }

    /**
     * Continues a finished task according to kind and returns the value for the next task in the
     * chain.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            default: {
                // getResult throws if the task failed, so the target handle is returned only after
                // the task succeeded.
                task.getResult();
                return (FirestoreHandle) this.target;
            }
            // Copies the outcome into the target TaskCompletionSource, either the result or the
            // exception, and returns null.
            case 2: {
                boolean bl2 = task.isSuccessful();
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                if (bl2) {
                    taskCompletionSource.setResult(task.getResult());
                    return null;
                }
                taskCompletionSource.setException(task.getException());
                return null;
            }
            // On failure the task's exception is rethrown. If that exception is a
            // FirestoreException with code UNAUTHENTICATED, the client's credentials token is
            // invalidated first.
            case 0: {
                Precondition precondition = (Precondition) this.target;
                if (!task.isSuccessful()) {
                    if (task.getException() instanceof FirestoreException
                            && ((FirestoreException) task.getException()).code == ErrorCode.UNAUTHENTICATED) {
                        WriteRpcClient client = precondition.rpcClient;
                        client.credentials.invalidateToken();
                        synchronized (client.lock) {
                        }
                    }
                    throw task.getException();
                }
                LookupResponse response = (LookupResponse) task.getResult();
                // The read time is decoded once and applied to every item. For example, a response
                // with 3 items gives a list of 3 results in response order, all sharing that
                // version.
                SnapshotVersion version = DocumentDecoder.decodeVersion(response.getReadTime());
                int n2 = response.getCount();
                ArrayList arrayList = new ArrayList<>(n2);
                for (int i2 = 0; i2 < n2; ++i2) {
                    arrayList.add(DocumentDecoder.decodeResult(response.getItem(i2), version));
                }
                return arrayList;
            }
            case 9: {
                // getResult(IOException.class) rethrows an IOException failure unchanged, and a
                // null Bundle is treated as SERVICE_NOT_AVAILABLE.
                Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (result == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // A registration id is returned if present, otherwise the "unregistered" value. If
                // neither is present, an "RST" error becomes INSTANCE_ID_RESET and any other error
                // string becomes the exception message. If there is no error either, the response
                // is logged and SERVICE_NOT_AVAILABLE is thrown.
                String string = result.getString("registration_id");
                if (string == null) {
                    string = result.getString("unregistered");
                    if (string == null) {
                        String error = result.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
            }
        }
    }

    /**
     * The kind must match the target's type for each method that will be called, because every
     * cast happens later, at callback time.
     */
    public MultiTaskHandler(Object object, int n2) {
        this.kind = n2;
        this.target = object;
    }
}
