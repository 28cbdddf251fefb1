/*
 * Runs one of many unrelated deferred jobs from a single Runnable class. The method switches on
 * the integer kind and casts target to the type that branch expects, so pairing a kind with the
 * wrong target type throws a ClassCastException. Several branches receive a holder object
 * (MultiTaskHandler, ActivityHolder, TaskHandle and others) and read the real receiver from its
 * fields. They then change UI, connection or lifecycle state on that receiver. Nothing is kept
 * between runs, and each run works only on what target exposes.
 */
package app.callback

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import anchoring.BehaviorHost
import anchoring.ViewAnchor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import app.bytes.HealthCheckType
import app.bytes.TimeoutScheduler
import app.mutation.PreferenceWriter
import app.startup.StartupStepHandler
import app.subscription.ui.SubscriptionActionRunnable
import app.subscription.ui.SubscriptionClickListener
import androidx.appcompat.app.AppCompatActivity as ContextWrapperHost
import boot.StartupHelper
import buttons.ButtonHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.util.Logger
import com.calratix.R
import com.calratix.ui.error.StartupErrorActivity
import com.calratix.ui.home.HomeActivity
import com.calratix.ui.input.IngredientInputActivity
import com.calratix.ui.rewards.RewardsActivity
import com.calratix.ui.splash.SplashActivity
import com.calratix.ui.subscription.SubscriptionActivity
import compat.ColorCompat
import deferred.PendingRunnable
import dialogs.DialogHost
import iid.IntentTracker
import imagedispatch.ImageDispatcher
import imageload.ImageLoadTask
import ingredient.IngredientHolder
import java.util.ArrayDeque
import menu.OptionsMenuHost
import messagebar.MessageBar
import payment.PaymentVerifyCallback
import popup.PopupHost
import popup.PopupState
import result.ResultState
import session.SessionHolder
import session.TaskController
import session.TaskHandle
import sheet.SideSheetTask
import transport.AuthCallback
import transport.ChannelStream
import transport.ConnectionState
import transport.HealthCheckTask
import transport.ListenerTask
import transport.RetryTimer
import transport.StreamTask
import app.ui.bridge.VoiceInputFragment
import workfuture.Cancellation

/**
 * Runs one of several deferred actions; [kind] selects the action and [target] is the object it works on.
 */
class ActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
  override fun run() {
    // Kinds 0 through 28 have their own branches, and any other value goes to the else branch,
    // which expects a PendingRunnable.
    when (kind) {
      0 -> (target as ActivityHolder).let { holder ->
          val activity = holder.activity as HomeActivity
          // If the binding is null, the count reset is skipped without error.
          activity.binding?.let { it.countText.text = "0" }
      }
      1 -> {
          val holder = target as IngredientHolder
          app.common.AppHelpers.showLoginRequired(holder.activity as IngredientInputActivity, R.string.error_voice_not_recognized, null, null)
      }
      2 -> (target as MultiTaskHandler).let { handler ->
          val fragment = handler.target as VoiceInputFragment
          // These early returns mean no views are touched once the fragment is detached or its
          // binding is gone.
          if (!fragment.isAttached()) return
          val binding = fragment.binding ?: return
          fragment.setLoading(false)
          (binding.statusLabel as TextView).setText(R.string.voice_recording_start)
          // Loading is cleared and the label reset in every case, but the error message is shown
          // only when the current activity is an AppCompatActivity.
          if (fragment.currentActivity() is ContextWrapperHost) {
              app.common.AppHelpers.showLoginRequired(fragment.currentActivity() as ContextWrapperHost, R.string.error_voice_context_missing, null, null)
          }
      }
      3 -> (target as AuthCallback).let { cb ->
          val stream = cb.stream as ChannelStream
          Logger.debug(stream.javaClass.simpleName, "(%x) Stream is open", Integer.valueOf(System.identityHashCode(stream)))
          // State is set to Open before onOpen is called, so the listener already sees the stream
          // as open.
          stream.state = ConnectionState.Open
          stream.listener.onOpen()
          // The health check is scheduled only when none is held, so repeated open callbacks don't
          // stack timers.
          if (stream.healthCheck == null) {
              val healthCheckTask = HealthCheckTask(stream, 1)
              stream.healthCheck = stream.scheduler.schedule(HealthCheckType.HEALTH_CHECK_TIMEOUT, ChannelStream.HEALTH_CHECK_DELAY, healthCheckTask)
          }
      }
      4 -> (target as RetryTimer).let { timer ->
          timer.timeoutTask = null
          // checkState fails when the timer has already left state 1, because the timer should
          // have been cancelled on any transition.
          app.common.AppHelpers.checkState(timer.state == 1, "Timer should be canceled if we transitioned to a different state.")
          timer.logMessage("Backend didn't respond within 10 seconds\n")
          timer.transitionTo(3)
      }
      5 -> {
          // target may be null, and a null error still reaches the RuntimeException below with a
          // null cause.
          val error = target as Throwable?
          if (error is OutOfMemoryError) {
              val oomError = OutOfMemoryError("Firestore (25.1.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
              oomError.initCause(error)
              throw oomError
          }
          throw RuntimeException("Internal error in Cloud Firestore (25.1.1).", error)
      }
      6 -> (target as MultiTaskHandler).let { task ->
          val scheduler = task.target as TimeoutScheduler
          // The thread check runs before any field of the handler is read.
          scheduler.verifyThread()
          // A null future in extra means the delayed task is no longer pending, so the payload is
          // skipped. Removing the task before running the payload keeps a single timeout from
          // running it twice.
          if ((task.extra as java.util.concurrent.ScheduledFuture<*>?) != null) {
              task.removeDelayedTask()
              (task.payload as Runnable).run()
          }
      }
      7 -> {
          val view = target as View
          val imm = ColorCompat.getSystemService(view.context, InputMethodManager::class.java)
          // The !! throws if the input method service can't be obtained.
          imm!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
      }
      8 -> (target as MultiTaskHandler).let { task ->
          val behaviorHost = task.payload as BehaviorHost?
          if (behaviorHost != null) {
              val anchor = task.extra as ViewAnchor?
              behaviorHost.update(anchor, task.target as View?, true)
          }
      }
      9 -> (target as ActivityHolder).let { holder ->
          val activity = holder.activity as RewardsActivity
          (activity.views.progressBar as ProgressBar).visibility = View.GONE
          (activity.views.valueText as TextView).text = "\u2014"
      }
      10 -> {
          val activity = target as SplashActivity
          // Any Throwable from startup, Errors included, opens the startup error screen and
          // finishes the splash activity.
          try {
              StartupHelper.start(activity, StartupStepHandler(activity, 0))
          } catch (error: Throwable) {
              StartupErrorActivity.launch(activity, error)
              activity.finish()
          }
      }
      11 -> (target as DialogHost).dismiss()
      12 -> {
          val task = target as MultiTaskHandler
          val mediaType = SubscriptionActivity.JSON_MEDIA_TYPE
          (task.target as SubscriptionActivity).showError("invalid_order_response")
      }
      13 -> (target as PaymentVerifyCallback).let { callback ->
          val activity = callback.activity as SubscriptionActivity
          // The pending plan and order ids are cleared first. Then a message bar with a
          // status-report action is shown, a follow-up runnable is posted, and the history is
          // reloaded.
          activity.pendingPlanId = null
          activity.pendingOrderId = null
          val root = activity.binding.root
          val bar = MessageBar.make(root, root.getResources().getText(R.string.subscription_payment_pending))
          bar.setAction(
            R.string.subscription_status_report,
            SubscriptionClickListener(activity, 0)
          )
          bar.show()
          // post runs the kind-1 subscription runnable later on the view's thread, after this
          // branch has returned.
          activity.binding.contentView.post(SubscriptionActionRunnable(activity, 1))
          activity.loadHistory()
      }
      14 -> {
          val writer = target as PreferenceWriter
          // The lock on the queue keeps other writers from changing it while it is joined. Every
          // entry is followed by the separator, so a queue of a and b with separator "," is stored
          // as "a,b,". commit writes synchronously while the lock is still held.
          synchronized(writer.queue as ArrayDeque<*>) {
              (writer.prefs as SharedPreferences).edit().putString(writer.key as String, StringBuilder().also { sb ->
                  (writer.queue as ArrayDeque<String>).forEach {
                      sb.append(it).append(writer.separator as String)
                  }
              }.toString()).commit()
          }
      }
      15 -> (target as IntentTracker).let { tracker ->
          Log.w("FirebaseMessaging", "Service took too long to process intent: " + tracker.intent.getAction() + " finishing.")
          tracker.resultSource.trySetResult(null)
      }
      16 -> {
          val button = target as MaterialButton
          ButtonHelper.refresh(button)
      }
      17 -> (target as SideSheetTask).let { task ->
          task.posted = false
          val behavior = task.behavior as SideSheetBehavior<*>
          val dragHelper = behavior.viewDragHelper
          // Settling continues while the drag helper reports more work. Otherwise the target state
          // is applied only when state is 2.
          if (dragHelper != null && dragHelper.continueSettling()) {
              task.settleTo(task.targetState)
          } else if (behavior.state == 2) {
              behavior.setStateInternal(task.targetState)
          }
      }
      18 -> (target as PopupHost).setActive(true)
      19 -> (target as PopupState).let { state ->
          val isShowing = state.textView.isPopupShowing()
          // Popup visibility is read once and used both to update the popup and to record
          // popupShown.
          state.updatePopup(isShowing)
          state.popupShown = isShowing
      }
      20 -> (target as TextInputLayout).let { layout ->
          layout.d.requestLayout()
      }
      21 -> (target as TaskHandle).let { handle ->
          val controller = handle.controller
          if (controller != null) {
              val state = controller.state as ResultState
              // finish is called only for a result that has not completed and has not been
              // cancelled. handle.job is cleared in every case, including when there is no
              // controller.
              if (!state.completed && !state.cancelled) {
                  controller.finish()
              }
          }
          handle.job = null
      }
      22 -> (target as TaskController).dispatch()
      23 -> {
          val holder = target as SessionHolder
          val controller = holder.controller
          // No work is done here: the controller's queue receives a kind-17 ListenerTask to run
          // later.
          controller.queue.enqueue(ListenerTask(controller, 17))
      }
      24 -> {
          val worker = target as CoroutineWorker
          // The cancel is forwarded only when future holds a Cancellation.
          if (worker.future.value is Cancellation) {
              worker.job.cancel(null)
          }
      }
      25 -> {
          val loadTask = target as ImageLoadTask
          // The load is wrapped as a kind-18 StreamTask and handed to the dispatcher instead of
          // running in this runnable.
          val handler = StreamTask(loadTask, 18)
          (loadTask.dispatcher as ImageDispatcher).submit(handler)
      }
      26 -> (target as ProcessLifecycleOwner).let { state ->
          val prevState = state.resumedCounter
          val registry = state.registry
          // ON_PAUSE goes out before ON_STOP. The second check reads pauseSent after the first block may
          // have just set it.
          if (prevState == 0) {
              state.pauseSent = true
              registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
          }
          // ON_STOP needs both zero started activities and a pause that has already been sent,
          // either in this run or an earlier one.
          if (state.startedCounter == 0 && state.pauseSent) {
              registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
              state.stopSent = true
          }
      }
      27 -> {
          val picker = target as com.google.android.material.timepicker.e_2
          picker.m()
      }
      28 -> {
          val host = target as OptionsMenuHost
          host.invalidateOptionsMenu()
      }
      else -> (target as PendingRunnable).let { pending ->
          val action = pending.action
          // The action runs once and is then cleared, so running this again does nothing. If
          // action.run throws, the action stays set.
          if (action != null) {
              action.run()
              pending.action = null
          }
      }
    }
  }
}
