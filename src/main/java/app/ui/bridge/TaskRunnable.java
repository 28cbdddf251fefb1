/*
 * A single Runnable whose kind picks one of seventeen branches, cases 0 to 15 plus a default, all
 * sharing the target, firstArg and secondArg slots. Each branch casts those slots to its own
 * types, so a caller must pair the kind with matching arguments or run fails with
 * ClassCastException. Branches deliver voice results to the ingredient screen, chain Tasks, show
 * HTTP errors, dispatch Retrofit callbacks, handle intents, show recipes, route sign-in, fall back
 * to cached update settings, finish work runs, enrich recipes, report crashes, load emoji fonts,
 * fetch meals, forward events, write mutations and allocate query targets. Two constructors fill
 * the same fields with different parameter orders.
 */
package app.ui.bridge;

import updates.UpdateConfig;

import work.CoroutineUtils;

import support.FontProviderResult;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.calratix.data.model.Recipe;
import com.calratix.data.remote.themealdb.TrendingMealsRepository;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.razorpay.G_2;
import com.razorpay.T_2;
import com.razorpay.r0_2;

import wrappers.CallbackDispatch;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

import enrichment.RecipeEnricher;
import enrichment.VideoSearcher;

import sync.SyncEngine;

// Runs one of several deferred tasks, chosen by kind, on the captured arguments.
public final class TaskRunnable implements Runnable {

    /**
     * Values 0 to 15 have their own case; any other value runs the default target allocation.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Argument order here is target, firstArg, secondArg, kind.
     */
    public TaskRunnable(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Used by kind 11. The stack trace is rendered to a string and logged as an event only when it
     * contains the text "com.razorpay". Saved events are then written out, and the throwable is
     * passed on with its thread to the handler held in owner.a.
     */
    private void reportCrash() {
        r0_2 owner = (r0_2) target;
        Throwable error = (Throwable) firstArg;
        Thread thread = (Thread) secondArg;
        owner.getClass();
        StringWriter stringWriter = new StringWriter();
        error.printStackTrace(new PrintWriter(stringWriter, true));
        String trace = stringWriter.getBuffer().toString();
        if (trace.contains("com.razorpay")) {
            HashMap map = new HashMap(G_2.l("S0", error.getMessage()));
            String traceSummary = G_2.G(trace);
            String eventName = com.razorpay.c_2.EXCEPTION_LOGGED.a;
            T_2.r(G_2.o(map), eventName, traceSummary);
        }
        Context applicationContext = owner.b.getApplicationContext();
        // Reading and serializing the shared events object happen under its own lock, so other
        // code that locks it cannot change it mid-write.
        synchronized (T_2.o) {
            JSONObject events = T_2.o;
            T_2.h(events);
            G_2.I(applicationContext, "SavedEventsData", events.toString(), T_2.s);
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = owner.a;
        // When owner.a is null the exception goes no further than the logging above.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, error);
        }
    }

    /**
     * Used by kind 12. A non-null font config gets the supplied pool as its loader's executor
     * before load starts, so loading runs on that pool. A null config is turned into an exception
     * that reaches the catch, which reports onFailed and shuts the pool down; on success the pool
     * stays open for the load.
     */
    private void initEmojiCompat() {
        emoji.EmojiInitializer initializer = (emoji.EmojiInitializer) target;
        CoroutineUtils callback = (CoroutineUtils) firstArg;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) secondArg;
        initializer.getClass();
        try {
            FontProviderResult config = providers.ConfigProvider.createFontConfig(initializer.context);
            if (config != null) {
                emoji.FontMetadataLoader loader = (emoji.FontMetadataLoader) (emoji.MetadataLoader) config.loader;
                synchronized (loader.lock) {
                    loader.executor = threadPoolExecutor;
                }
                ((emoji.MetadataLoader) config.loader).load(new emoji.ExecutorCallback(callback, threadPoolExecutor));
                return;
            }
            // Thrown only to share the failure path in the catch below.
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable e) {
            callback.onFailed(e);
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public void run() {
        // Only case 9 changes this; it stays true when the future cannot be read.
        boolean reschedule = true;
        String errorText = null;
        switch (this.kind) {
            case 0:
                wrappers.ResultWrapper wrapper = (wrappers.ResultWrapper) target;
                app.callback.MultiTaskHandler handler = (app.callback.MultiTaskHandler) wrapper.handler;
                VoiceInputFragment fragment = (VoiceInputFragment) handler.target;
                // VoiceInputFragment.onDestroyView sets binding to null, so a result arriving
                // after the view is gone touches nothing.
                if (fragment.binding != null) {
                    fragment.setLoading(false);
                    VoiceInputFragment current = (VoiceInputFragment) handler.target;
                    Object host = current.getHostActivity();
                    // Ingredients are appended only when the host is the ingredient input screen;
                    // an empty list appends nothing.
                    if (host instanceof IngredientInputActivity) {
                        IngredientInputActivity activity = (IngredientInputActivity) current.getHostActivity();
                        ArrayList names = (ArrayList) firstArg;
                        if (!names.isEmpty()) {
                            activity.addIngredients(TextUtils.join(", ", names));
                        }
                    }
                    // Blank text shows no toast.
                    String toastText = (String) secondArg;
                    if (!toastText.trim().isEmpty()) {
                        Toast.makeText(current.requireContext(), toastText, Toast.LENGTH_LONG).show();
                    }
                    Dialog dialog = current.dialog;
                    if (dialog instanceof sheets.SheetDialog) {
                        sheets.SheetDialog sheetDialog = (sheets.SheetDialog) dialog;
                        if (sheetDialog.behavior == null) {
                            sheetDialog.ensureContainerAndBehavior();
                        }
                        boolean hideable = sheetDialog.behavior.hideable;
                    }
                    // Closes the sheet once results have been applied.
                    current.dismissInternal(false, false);
                    return;
                }
                return;
            case 1:
                tasks.TaskCallable callable = (tasks.TaskCallable) target;
                Executor executor = (Executor) firstArg;
                TaskCompletionSource completion = (TaskCompletionSource) secondArg;
                try {
                    ((Task) callable.call()).continueWith(executor, new continuations.TaskForwarder(completion, 2));
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                } catch (Throwable t) {
                    completion.setException(new IllegalStateException("Unhandled throwable in callTask.", t));
                    return;
                }
            case 2:
                String body = (String) secondArg;
                app.callback.MultiTaskHandler errorHandler = (app.callback.MultiTaskHandler) target;
                errorHandler.getClass();
                String parsed = null;
                try {
                    // A body that is not JSON throws and is ignored, leaving parsed null; a
                    // missing key also gives null.
                    String errorValue = new JSONObject(body).optString("error", null);
                    parsed = errorValue;
                    errorText = errorValue;
                } catch (Exception ignored) {
                }
                // Falls back to the status when the error is missing or empty, e.g. body "{}" with
                // a 402 response shows "HTTP 402". The null test runs first, so isEmpty is never
                // called on null.
                if (parsed == null || errorText.isEmpty()) {
                    parsed = "HTTP " + ((Response) firstArg).code();
                    errorText = parsed;
                }
                MediaType mediaType = SubscriptionActivity.JSON_MEDIA_TYPE;
                ((SubscriptionActivity) errorHandler.target).showError(errorText);
                return;
            case 3:
                calls.CallbackCall call = (calls.CallbackCall) ((CallbackDispatch) target).call;
                // Cancellation is checked at delivery time, so a call canceled after its response
                // arrived reports onFailure with "Canceled" instead of onResponse.
                boolean canceled = call.delegate.isCanceled();
                retrofit2.Callback responseCallback = (retrofit2.Callback) firstArg;
                if (canceled) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    responseCallback.onResponse(call, (retrofit2.Response) secondArg);
                }
                return;
            case 4:
                calls.CallbackCall failedCall = (calls.CallbackCall) ((CallbackDispatch) target).call;
                ((retrofit2.Callback) firstArg).onFailure(failedCall, (Throwable) secondArg);
                return;
            case 5:
                Intent intent = (Intent) firstArg;
                TaskCompletionSource resultSource = (TaskCompletionSource) secondArg;
                tasks.IntentWorker worker = (tasks.IntentWorker) target;
                worker.getClass();
                try {
                    worker.handle(intent);
                } finally {
                    resultSource.setResult(null);
                }
                return;
            case 6:
                helpers.ViewUtils.showRecipe((android.app.Activity) target, (Recipe) firstArg, (String) secondArg);
                return;
            case 7:
                Activity signInActivity = (Activity) target;
                if (!signInActivity.isFinishing() && !signInActivity.isDestroyed()) {
                    users.AuthListener[] listeners = (users.AuthListener[]) secondArg;
                    FirebaseAuth firebaseAuth = (FirebaseAuth) firstArg;
                    // The first listener is taken off firebaseAuth.d before routing.
                    firebaseAuth.d.remove(listeners[0]);
                    users.SignedInUser user = firebaseAuth.f;
                    // A non-null user opens the signed-in screen at once; otherwise signInAnonymously() is called
                    // and its completion is handled against this activity.
                    if (user != null) {
                        navigation.Navigator.openSignedIn(signInActivity, user);
                        return;
                    } else {
                        firebaseAuth.signInAnonymously().addOnCompleteListener(signInActivity, new handlers.CompletionHandler(10, signInActivity, firebaseAuth));
                        return;
                    }
                }
                return;
            case 8:
                // A one-element array so the flag can be shared and changed; once true, this
                // branch does nothing, so onResult is called at most once through it.
                boolean[] handled = (boolean[]) target;
                if (!handled[0]) {
                    handled[0] = true;
                    UpdateConfig config = providers.ConfigProvider.cachedUpdateConfig((Context) firstArg);
                    android.util.Log.w("CalraTixUpdateCfg", "appUpdate remote timeout -> using cache enabled=" + config.enabled + " force=" + config.force + " min=" + config.minVersionCode + " latest=" + config.latestVersionCode);
                    ((callbacks.UpdateConfigCallback) secondArg).onResult(config);
                    return;
                }
                return;
            case 9:
                processing.WorkProcessor processor = (processing.WorkProcessor) target;
                futures.BaseFuture future = (futures.ResultFuture) firstArg;
                processing.WorkRunner runner = (processing.WorkRunner) secondArg;
                processor.getClass();
                try {
                    // Lets the checked ExecutionException be caught below.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // Failures of get are swallowed and leave reschedule true.
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                synchronized (processor.lock) {
                    wrappers.GenerationalId generationalId = specs.SpecIds.generationalIdOf(runner.spec);
                    String specId = generationalId.specId;
                    processing.WorkRunner registered = processor.getRunner(specId);
                    // The entry is removed only if it still maps to this runner, so a newer runner
                    // registered under the same id is kept.
                    if (registered == runner) {
                        processor.removeRunner(specId);
                    }
                    work.Logger.get().debug(processing.WorkProcessor.TAG, processing.WorkProcessor.class.getSimpleName() + " " + specId + " executed; reschedule = " + reschedule);
                    // Listeners are told of the outcome while the processor's lock is still held.
                    for (processing.ExecutionListener listener : (ArrayList<processing.ExecutionListener>) processor.listeners) {
                        listener.onExecuted(generationalId, reschedule);
                    }
                }
                return;
            case 10:
                Context context = (Application) firstArg;
                List<Recipe> recipes = (List) secondArg;
                com.calratix.viewmodel.RecipeViewModel viewModel = (com.calratix.viewmodel.RecipeViewModel) target;
                OkHttpClient client = viewModel.httpClient;
                androidx.lifecycle.MutableLiveData state = viewModel.uiState;
                try {
                    Context applicationContext = context.getApplicationContext();
                    VideoSearcher searcher = new VideoSearcher(applicationContext, client);
                    String apiKey = searcher.apiKey;
                    Context applicationContext2 = context.getApplicationContext();
                    RecipeEnricher enricher = new RecipeEnricher(applicationContext2, client);
                    // With neither a key nor an endpoint, the recipes are posted unchanged.
                    if (TextUtils.isEmpty(apiKey) && TextUtils.isEmpty(enricher.endpoint)) {
                        state.postValue(new com.calratix.viewmodel.ResultState(null, 3, recipes));
                        return;
                    }
                    // Video search runs only with a key, while enrich runs for every non-null
                    // recipe whenever either is present.
                    if (!TextUtils.isEmpty(apiKey)) {
                        searcher.enrichAll(recipes);
                    }
                    for (Recipe recipe : recipes) {
                        if (recipe != null) {
                            enricher.enrich(recipe);
                        }
                    }
                    viewModel.n8nService.cacheResults(recipes);
                    state.postValue(new com.calratix.viewmodel.ResultState(null, 3, recipes));
                    return;
                } catch (Exception e) {
                    android.util.Log.w("CalraTixN8n", "YouTube enrichment failed", e);
                    state.postValue(new com.calratix.viewmodel.ResultState(null, 3, recipes));
                    return;
                }
            case 11:
                reportCrash();
                return;
            case 12:
                initEmojiCompat();
                return;
            case 13:
                MealDetailCallback lookupCallback = (MealDetailCallback) firstArg;
                // secondArg is the meal id passed on to the repository lookup.
                TrendingMealsRepository.fetchMeal((TrendingMealsRepository) target, (String) secondArg, lookupCallback);
                return;
            case 14:
                sync.AsyncListener asyncListener = (sync.AsyncListener) target;
                Object event = firstArg;
                events.EventError eventError = (events.EventError) secondArg;
                // A muted listener drops the event.
                if (!asyncListener.muted) {
                    asyncListener.listener.onEvent(event, eventError);
                    return;
                }
                return;
            case 15:
                sync.SyncClient syncClient = (sync.SyncClient) target;
                SyncEngine syncEngine = syncClient.syncEngine;
                syncEngine.assertCallback("writeMutations");
                helpers.WriteTime writeTime = helpers.WriteTime.now();
                java.util.HashSet keys = new HashSet();
                // A set, so mutations on the same key add it once.
                for (core.Mutation mutation : (List<core.Mutation>) firstArg) {
                    keys.add(mutation.key);
                }
                // The transaction writes locally and returns the batch id and the local changes.
                local.WriteResult writeResult = (local.WriteResult) syncEngine.localStore.persistence.runTransaction("Locally write mutations", new handlers.SupplierTask(syncEngine.localStore, keys, (List) firstArg, writeTime, 4));
                int batchId = writeResult.batchId;
                Map map = (Map) syncEngine.pendingWrites.get(syncEngine.currentUser);
                // The per-user map is created on that user's first write.
                if (map == null) {
                    map = new HashMap();
                    syncEngine.pendingWrites.put(syncEngine.currentUser, map);
                }
                // The completion source is stored under its batch id so it can be settled later
                // for that batch.
                map.put(Integer.valueOf(batchId), (TaskCompletionSource) secondArg);
                // Local changes are emitted before the write pipeline is filled, so listeners see
                // the write locally first.
                syncEngine.emitChanges(writeResult.changes, null);
                syncEngine.remoteStore.fillWritePipeline();
                return;
            default:
                local.LocalStore localStore = (local.LocalStore) target;
                counters.IdCounter counter = localStore.idCounter;
                // Ids advance in steps of 2, e.g. nextId 4 gives this target 4 and leaves 6 for
                // the next.
                int targetId = counter.nextId;
                counter.nextId = targetId + 2;
                local.TargetHolder holder = (local.TargetHolder) firstArg;
                holder.targetId = targetId;
                long sequence = localStore.persistence.referenceDelegate().currentSequence();
                local.QueryPurpose purpose = local.QueryPurpose.LISTEN;
                sync.QueryTarget query = (sync.QueryTarget) secondArg;
                // New targets take the current sequence number and the LISTEN purpose.
                local.TargetData targetData = new local.TargetData(query, targetId, sequence, purpose);
                holder.targetData = targetData;
                local.TargetCache cache = localStore.targetCache;
                cache.add(targetData);
                int highestTargetId = cache.highestTargetId;
                int newTargetId = targetData.targetId;
                // The highest id and sequence are only ever raised, never lowered.
                if (newTargetId > highestTargetId) {
                    cache.highestTargetId = newTargetId;
                }
                long highestSequence = cache.highestSequence;
                long newSequence = targetData.sequenceNumber;
                if (newSequence > highestSequence) {
                    cache.highestSequence = newSequence;
                }
                cache.targetCount++;
                // Metadata is saved after all counters are updated, so the stored values include
                // this target.
                cache.saveMetadata();
                return;
        }
    }

    /**
     * Parameter order is target, secondArg, firstArg, kind; a String in the second position
     * selects this overload and lands in secondArg.
     */
    public TaskRunnable(Object target, String secondArg, Object firstArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }
}
