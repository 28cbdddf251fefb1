/*
 * Runs one of four jobs picked by type, and each branch casts the four untyped slots to the types
 * it needs. Type 0 continues after an auth state change on a live activity. Type 1 encodes an
 * event with its transport backend and passes the result to the scheduler's work executor. Type 2
 * reports an execution result to listeners and then schedules a work spec. Any other type runs a
 * startup step and unregisters lifecycle callbacks. A slot whose runtime type does not match its
 * branch fails with a ClassCastException when run.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.work.impl.WorkDatabase
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import app.transport.TransportBackend
import com.google.firebase.auth.FirebaseAuth
import com.razorpay.G_2
import com.razorpay.K_2
import com.razorpay.N
import com.razorpay.t0_2
import transport.AuthCompletionRunnable
import encoding.EventEncoder
import execution.ExecutionListener
import execution.WorkerScheduler
import model.ExecutionResult
import persistence.ImageDispatcher
import runtime.WorkSpec
import scheduling.EventSchedulerImpl
import transport.EventInternal
import transport.TransportContext
import ui.ButtonHelper
import utils.ActivityUtils

/**
 * The caller must fill the slots in the order the chosen branch casts them; for example, type 2
 * expects the listener list, the result, the work spec and the database.
 */
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val type: Int) : Runnable {

    override fun run() {

        when(type){

            0->{
                val activity = first as Activity

                if (!activity.isFinishing && !activity.isDestroyed) {

                    val listener = (third as Array<AuthStateListener>)[0]
                    val auth = second as FirebaseAuth
                    // Removing the listener first means it receives no further auth state changes
                    // once this branch runs.
                    auth.removeAuthStateListener(listener)
                    val user = auth.currentUser
                    val mutation = fourth as ResultCallback

                    // With no current user, the rest is handled by a completion listener on the
                    // task from auth.signInAnonymously(), scoped to the activity.
                    if (user != null) {
                        // A user that passes isUserReady goes straight to the UI thread; otherwise
                        // ButtonHelper receives the user along with a runnable that carries the
                        // mutation.
                        if (ActivityUtils.isUserReady(user)) {
                            activity.runOnUiThread(SafeActivityRunnable(activity, user, 2))
                        } else ButtonHelper.runOnUiThread(user, ActivityPostRunnable(activity, mutation, user, 2))
                    } else {
                        auth.signInAnonymously().addOnCompleteListener(activity, AuthCompletionRunnable(activity, auth, mutation, 7))
                    }
                }
            }

            1->{
                val transportContext = second as TransportContext
                val event = fourth as EventInternal
                val scheduler = first as EventSchedulerImpl
                val logger = EventSchedulerImpl.LOGGER
                try {
                    // An unregistered backend name is only logged and the event goes nowhere; any
                    // exception from encoding or submitting is also only logged.
                    val backend: TransportBackend? = scheduler.backendRegistry.get(transportContext.backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + transportContext.backendName + "' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        val decorated = (backend as EventEncoder).encode(event)
                        (scheduler.workScheduler as ImageDispatcher).execute(AuthCompletionRunnable<Any>(scheduler, transportContext, decorated, 9))
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                }
            }

            2->{
                val listeners = first as List<ExecutionListener>
                for (listener in listeners) {
                    // Every listener is told the result id before the spec is scheduled.
                    listener.onExecuted((second as ExecutionResult).id)
                }
                WorkerScheduler.schedule(third as WorkSpec, fourth as WorkDatabase, listeners)
            }

            else->{
                val context = first as Context
                val application = second as Application
                val callbacks = third as t0_2
                val handler = fourth as Handler
                try {

                    K_2.g(context)

                    // The callbacks are unregistered in both outcomes; only when K_2.i().d is true
                    // is an N for the context also posted to the handler.
                    if(K_2.i().d){

                        application.unregisterActivityLifecycleCallbacks(callbacks)
                        handler.post(N(context, 1))
                    }
                    else{
                        application.unregisterActivityLifecycleCallbacks(callbacks)
                    }

                } catch (t: Throwable) {
                    G_2.e("Error in RazorpayInitializer WebView warmup", t)
                }
            }
        }
    }
}
