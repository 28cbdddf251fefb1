/*
 * A single Runnable type carries many unrelated deferred actions: the integer kind picks one
 * branch of run(), target is cast to the object that branch acts on and argument to its input. A
 * kind paired with the wrong objects fails with a ClassCastException when run, not when built. The
 * branches update screens (home banner, ingredient chips, voice errors, profile, rewards,
 * subscription), log stream headers and closes, release executor permits, complete task sources
 * and finish work and jobs. Instances share no state; each branch touches only what its target and
 * argument reach.
 */
package app.callback

import ads.AdDimensions
import ads.AdLoadRequest
import ads.BannerView
import ads.RequestBuilder
import android.app.Application
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.work.impl.workers.ConstraintTrackingWorker
import async.GuardedExecutor
import async.LimitedExecutor
import async.TimedExecutor
import com.google.firebase.auth.FirebaseUser as AuthUser
import com.google.firebase.firestore.util.Logger
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.button.MaterialButton
import com.calratix.R
import com.calratix.data.model.Recipe
import com.calratix.ui.home.HomeActivity
import com.calratix.ui.input.IngredientInputActivity
import com.calratix.ui.profile.ProfileActivity
import com.calratix.ui.rewards.RewardsActivity
import com.calratix.ui.subscription.SubscriptionActivity
import com.razorpay.t0_2
import androidx.appcompat.app.AppCompatActivity as ContextWrapperHost
import concurrent.FutureResult
import constraint.StateListener
import dialog.DialogHost
import app.dispatch.FlaggedText
import app.dispatch.NetworkMonitor
import app.dispatch.Precondition as RewardConfig
import exec.ForegroundTask
import exec.SerialTask
import app.fonts.TypefaceCallback
import futures.CancellationMarker
import futures.ResultFuture
import app.ui.bridge.MultiCallback
import app.ui.bridge.VoiceInputFragment
import app.ui.bridge.VoicePantryResponseHandler
import listener.ConnectivityListener
import model.Launcher
import model.WorkId
import recipe.ViewFinder
import rpc.CallStatus
import rpc.HeaderKey
import rpc.HeaderMetadata
import service.IntentHandler
import service.ResultTask
import timing.TimeoutTracker
import tracking.StateTracker
import transport.AuthCallback
import transport.ChannelStream
import transport.ConnectionState
import transport.Precondition
import transport.Reachability
import transport.RetryTimer
import transport.StreamManager
import util.EnumValues
import work.ExecutedListener
import work.StartToken
import work.WorkProcessor
import work.WorkRunner
import worker.RetryResult
import java.io.IOException
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import app.callback.MultiTaskHandler as IngredientInputFragment

/**
 * Both extensions read the wrapped object's target field, which branches 1, 2, 15 and 16 then cast
 * to the activity or fragment they update.
 */
private val MultiCallback.activity: Any? get() = target
private val IngredientInputFragment.owner: Any? get() = target
/**
 * Refreshes the three derived parts of the input screen in this order, and branch 1 calls it once
 * after a whole batch is merged, not once per chip.
 */
private fun IngredientInputActivity.onIngredientsChanged() { updateCount(); updateEmptyState(); refreshSuggestions() }

/** Runs one of several deferred actions, selected by [kind], on [target] with [argument]. */
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        // Every kind outside 0 to 28, including negative values, falls into the else branch and is
        // treated as a constraint tracking result.
        when (this.kind) {
            0 -> {
                val homeActivity = this.target as HomeActivity
                // A null binding means the screen's views are gone, so the ad step is skipped
                // entirely.
                val activityHomeBinding = homeActivity.binding ?: return

                // Clearing old views first keeps repeated runs from stacking banners in the
                // container.
                activityHomeBinding.adContainer.removeAllViews()
                val adConfig = this.argument as FlaggedText
                // The banner is shown only when both flags are set; for example enabled true with
                // force false hides the container instead.
                if (adConfig.enabled && adConfig.force) {
                    var adUnitId = adConfig.message
                    // The trim drops every character at or below a space; a null or blank
                    // configured id falls back to the bundled resource id, otherwise " x1 " is
                    // used as "x1".
                    if (adUnitId == null || adUnitId.trim { it <= ' ' }.isEmpty()) {
                        adUnitId = homeActivity.getString(R.string.home_banner_ad_unit_id)
                    } else {
                        adUnitId = adUnitId.trim { it <= ' ' }
                    }
                    val adView = BannerView(homeActivity)
                    adView.setAdSize(AdDimensions.banner)
                    adView.setAdUnitId(adUnitId)
                    activityHomeBinding.adContainer.addView(adView)
                    activityHomeBinding.adContainer.setVisibility(View.VISIBLE)
                    val requestBuilder = RequestBuilder(3)
                    adView.loadAd(AdLoadRequest(requestBuilder))
                    return
                } else {
                    activityHomeBinding.adContainer.setVisibility(View.GONE)
                    return
                }
            }
            1 -> {
                val multiCallback = this.target as MultiCallback
                val inputActivity = multiCallback.activity as IngredientInputActivity
                // Unchecked cast to a list of strings. Each ingredient is checked against the list
                // as it grows, so duplicates inside the batch are skipped too: ["egg", "egg"] adds
                // one chip.
                for (ingredient in this.argument as ArrayList<String>) {
                    val ingredients = inputActivity.ingredients
                    if (!ingredients.contains(ingredient)) {
                        ingredients.add(ingredient)
                        inputActivity.addIngredientChip(ingredient)
                    }
                }
                inputActivity.onIngredientsChanged()
            }
            2 -> {
                val voiceInputFragment = (this.target as VoicePantryResponseHandler).handler as IngredientInputFragment
                val voiceInputFragment2 = voiceInputFragment.owner as VoiceInputFragment
                // The binding is null once the fragment view is destroyed; the branch then returns
                // without clearing the loading state or showing a toast.
                if (voiceInputFragment2.binding == null) {
                    return
                }
                voiceInputFragment2.setLoading(false)
                val str = this.argument as String
                val fragment = voiceInputFragment.owner as VoiceInputFragment

                // "no_url" and "parse" get their own long toasts; any other text of at most 12
                // chars without "Unable" gets a short speech-unavailable toast, and longer texts
                // or ones with "Unable" reuse the no-URL message. Example: "timeout" (7 chars)
                // gives the speech message.
                if ("no_url" == str) {
                    Toast.makeText(fragment.requireContext(), R.string.voice_error_no_url, 1).show()
                } else if ("parse" == str) {
                    Toast.makeText(fragment.requireContext(), R.string.voice_error_parse, 1).show()
                } else if (!str.contains("Unable") && str.length <= 12) {
                    Toast.makeText(fragment.requireContext(), R.string.voice_error_speech_unavailable, 0).show()
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.voice_error_no_url, 1).show()
                }
                (fragment.binding!!.statusText as TextView).setText(R.string.voice_parse_hint)
                return
            }
            3 -> {
                val authCallback = this.target as AuthCallback
                val hashMap = HashMap<String, String>()
                val metadata = this.argument as HeaderMetadata
                val keys: Set<String>
                // Header names are decoded from ISO-8859-1 bytes into a read-only set; empty
                // metadata yields an empty set, so nothing is logged.
                if (metadata.size == 0) {
                    keys = Collections.emptySet()
                } else {
                    val keySet = HashSet<String>(metadata.size)
                    for (index in 0 until metadata.size) {
                        keySet.add(String(metadata.nameAt(index), Charsets.ISO_8859_1))
                    }
                    keys = Collections.unmodifiableSet(keySet)
                }
                for (headerName in keys) {
                    // Names are lowercased in English locale before the lookup, so matching is
                    // case-insensitive; values are read back with the ASCII marshaller.
                    if (Precondition.allowedHeaders.contains(headerName.lowercase(Locale.ENGLISH))) {
                        hashMap[headerName] = metadata.get(HeaderKey(headerName, HeaderMetadata.asciiMarshaller)) as String
                    }
                }
                // Only when at least one allowed header arrived is a line logged, tagged with the
                // stream's identity hash so lines from one stream can be matched.
                if (!hashMap.isEmpty()) {
                    val channelStream = authCallback.stream as ChannelStream
                    Logger.debug(channelStream.javaClass.simpleName, "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode(channelStream)), hashMap)
                    return
                } else {
                    return
                }
            }
            4 -> {
                val authCallback = this.target as AuthCallback
                val status = this.argument as CallStatus
                val channelStream = authCallback.stream as ChannelStream
                // An OK status is logged at debug and any other at warn; in both cases the stream
                // is then closed with the Error state and that status.
                if (status.isOk()) {
                    Logger.debug(channelStream.javaClass.simpleName, "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(channelStream)))
                } else {
                    Logger.warn(channelStream.javaClass.simpleName, "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(channelStream)), status)
                }
                // The stream must already be started before a server close is handled; the check
                // runs after logging and before the close.
                app.common.AppHelpers.checkState(channelStream.isStarted(), "Can't handle server close on non-started stream!")
                channelStream.close(ConnectionState.Error, status)
                return
            }
            5 -> {
                val streamManager = this.target as StreamManager
                val reachability = this.argument as Reachability
                val retryTimer = streamManager.onlineTracker as RetryTimer
                // No restart when reachable while the tracker state matches 2, when unreachable
                // while it matches 3, or when the network is disabled; any other case with the
                // network enabled restarts the streams.
                if ((reachability != Reachability.REACHABLE || !EnumValues.same(retryTimer.state, 2)) &&
                    (reachability != Reachability.UNREACHABLE || !EnumValues.same(retryTimer.state, 3)) &&
                    streamManager.networkEnabled
                ) {
                    Logger.debug("RemoteStore", "Restarting streams for network reachability change.")
                    streamManager.restartNetwork()
                }
            }
            6 -> {
                // The callable's value or exception completes the source; on failure the exception
                // is also rethrown wrapped, so the running thread sees it as well.
                val taskCompletionSource = this.target as TaskCompletionSource<Any?>
                val callable = this.argument as Callable<*>
                try {
                    taskCompletionSource.setResult(callable.call())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                    throw RuntimeException(exception)
                }
            }
            7 -> {
                val guardedExecutor = this.target as GuardedExecutor
                // The permit is released once run() ends, also when it throws.
                try {
                    (this.argument as Runnable).run()
                } finally {
                    guardedExecutor.permits.release()
                }
            }
            8 -> {
                val timedExecutor = this.target as TimedExecutor
                // The time, in milliseconds since the epoch, is stored before the runnable runs,
                // so it is set even if the runnable throws.
                timedExecutor.lastRunTime = Date().getTime()
                (this.argument as Runnable).run()
            }
            9 -> {
                val limitedExecutor = this.target as LimitedExecutor
                // The permit is released once run() ends, also when it throws.
                try {
                    (this.argument as Runnable).run()
                } finally {
                    limitedExecutor.permits.release()
                }
            }
            10 -> {
                val profileActivity = this.target as ProfileActivity
                val authUser = this.argument as AuthUser
                // The user info is shown before the saved toast.
                profileActivity.showUserInfo(authUser)
                Toast.makeText(profileActivity, R.string.profile_saved, 0).show()
                return
            }
            11 -> {
                val rewardsActivity = this.target as RewardsActivity
                val config = this.argument as RewardConfig
                // The config is stored first because every label below reads it back from the
                // activity; the reward ad is loaded only after all labels are set.
                rewardsActivity.rewardConfig = config
                (rewardsActivity.views.subtitleText as TextView).setText(rewardsActivity.getString(R.string.reward_balance, config.unit))
                (rewardsActivity.views.duelRewardText as TextView).setText(rewardsActivity.getString(R.string.duel_reward_info, Integer.valueOf(rewardsActivity.rewardConfig.duelReward), rewardsActivity.rewardConfig.unit))
                (rewardsActivity.views.actionButton as MaterialButton).setText(rewardsActivity.getString(R.string.reward_action_label, Integer.valueOf(rewardsActivity.rewardConfig.actionReward), rewardsActivity.rewardConfig.unit))
                (rewardsActivity.views.dailyBonusButton as MaterialButton).setText(rewardsActivity.getString(R.string.reward_daily_bonus, Integer.valueOf(rewardsActivity.rewardConfig.dailyBonus), rewardsActivity.rewardConfig.unit))
                rewardsActivity.loadRewardAd()
                return
            }
            12 -> {
                val typefaceCallback = this.target as TypefaceCallback
                typefaceCallback.onTypefaceLoaded(this.argument as Typeface)
            }
            13 -> {
                SubscriptionActivity.JSON_MEDIA_TYPE
                (this.target as MaterialButton).setEnabled(true)
                (this.argument as MaterialButton).setEnabled(true)
                return
            }
            14 -> {
                SubscriptionActivity.JSON_MEDIA_TYPE
                val subscriptionActivity = this.target as SubscriptionActivity
                Toast.makeText(subscriptionActivity, R.string.subscription_success, 1).show()
                // History is reloaded, and the dialog action is posted to the main handler, so it
                // runs after this runnable returns.
                subscriptionActivity.loadHistory()
                subscriptionActivity.mainHandler.post(ActionRunnable(this.argument as DialogHost, 11))
                return
            }
            15 -> {
                val voiceInputFragment3 = this.target as IngredientInputFragment
                // Only the exception's message, which may be null, is passed to the error display.
                val message = (this.argument as IOException).message
                SubscriptionActivity.JSON_MEDIA_TYPE
                val subscriptionActivity2 = voiceInputFragment3.owner as SubscriptionActivity
                subscriptionActivity2.showError(message)
            }
            16 -> {
                val voiceInputFragment4 = this.target as IngredientInputFragment
                val message = (this.argument as Exception).message
                SubscriptionActivity.JSON_MEDIA_TYPE
                val subscriptionActivity3 = voiceInputFragment4.owner as SubscriptionActivity
                subscriptionActivity3.showError(message)
                return
            }
            17 -> {
                val intentHandler = this.target as IntentHandler
                intentHandler.handle(this.argument as Intent)
                return
            }
            18 -> {
                // Unlike branch 6, a failing compute only fails the source and is not rethrown.
                val taskCompletionSource2 = this.argument as TaskCompletionSource<Any?>
                val resultTask = this.target as ResultTask
                try {
                    taskCompletionSource2.setResult(resultTask.compute())
                } catch (exception: Exception) {
                    taskCompletionSource2.setException(exception)
                }
            }
            19 -> {
                val contextWrapperHost = this.target as ContextWrapperHost
                ViewFinder.showRecipe(contextWrapperHost, this.argument as Recipe, null)
                return
            }
            20 -> {
                // The online flag is read when this runs, not when the runnable was created.
                val online = (this.target as NetworkMonitor).online
                (this.argument as ConnectivityListener).onConnectivityChanged(online)
            }
            21 -> {
                JobInfoSchedulerService.a
                val jobInfoSchedulerService = this.target as JobInfoSchedulerService
                val jobParameters = this.argument as JobParameters
                // Passing false tells the job scheduler the job needs no reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
                return
            }
            22 -> {
                val workProcessor = this.target as WorkProcessor
                val workId = this.argument as WorkId
                // Listeners are notified while holding the processor's lock, each with the work id
                // and false.
                synchronized(workProcessor.lock) {
                    for (listener in workProcessor.listeners as ArrayList<ExecutedListener>) {
                        listener.onExecuted(workId, false)
                    }
                }
                return
            }
            23 -> {
                val workRunner = this.target as WorkRunner
                val future = this.argument as ResultFuture
                // The argument future is cancelled only when the runner's own result already holds
                // a cancellation marker; otherwise nothing happens.
                if (workRunner.resultFuture.value is CancellationMarker) {
                    future.cancel(true)
                }
            }
            24 -> {
                val timeoutTracker = this.target as TimeoutTracker
                val token = this.argument as StartToken
                (timeoutTracker.launcher as Launcher).stopWork(token, 3)
            }
            25 -> {
                val context = this.argument as Context
                val applicationContext = context.getApplicationContext()
                // Only an Application context can register lifecycle callbacks; any other context
                // makes the branch do nothing. The callback gets a fresh main-thread handler and a
                // one-slot flag array starting false.
                val application = applicationContext as? Application
                if (application != null) {
                    val handler = Handler(Looper.getMainLooper())
                    val flags = booleanArrayOf(false)
                    application.registerActivityLifecycleCallbacks(t0_2(flags, application, applicationContext, handler))
                    return
                } else {
                    return
                }
            }
            26 -> {
                val listeners = this.target as List<StateListener>
                val stateTracker = this.argument as StateTracker
                for (listener in listeners) {
                    // Each listener receives the tracker's current state, read again for every
                    // listener.
                    listener.onStateChanged(stateTracker.currentState)
                }
                return
            }
            27 -> {
                val foregroundTask = this.target as ForegroundTask
                val future = this.argument as ResultFuture
                // A cancelled task future cancels the argument future; otherwise the argument
                // future is completed from the worker's foreground info result.
                if (foregroundTask.future.value !is CancellationMarker) {
                    future.completeFrom(foregroundTask.worker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
                return
            }
            28 -> {
                val serialTask = this.target as SerialTask
                val runnable = this.argument as Runnable
                try {
                    runnable.run()
                } finally {
                    // The next queued task is scheduled even when this one throws, so the queue
                    // keeps moving.
                    serialTask.scheduleNext()
                }
            }
            else -> {
                val constraintTrackingWorker = this.target as ConstraintTrackingWorker
                val innerFuture = this.argument as FutureResult

                // Under the worker's lock, unmet constraints complete the outer future with a
                // retry result; otherwise it is completed from the inner future.
                synchronized(constraintTrackingWorker.lock) {
                    if (constraintTrackingWorker.areConstraintsUnmet) {
                        constraintTrackingWorker.future.complete(RetryResult())
                    } else {
                        constraintTrackingWorker.future.completeFrom(innerFuture)
                    }
                }
                return
            }
        }
    }
}
