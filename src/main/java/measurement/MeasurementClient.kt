/*
 * Wraps the platform measurement manager's callback methods as suspend functions. Each call
 * suspends in a cancellable coroutine and hands the continuation to a ContinuationCallback, so the
 * call returns when that callback resumes it.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationCallback

class MeasurementClient(context: Context) {
    /**
     * The manager is looked up once, when the client is built, and reused by every call.
     */
    @JvmField
    val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Returns the status value the manager reports for the measurement API.
     */
    suspend fun getMeasurementApiStatus(): Int {
        return suspendCancellableCoroutine { cont ->
            measurementManager.getMeasurementApiStatus(NoOpReceiver(0), ContinuationCallback(cont))
        }
    }

    /**
     * Any value the registration yields is discarded; callers only wait for it to complete or
     * fail.
     */
    suspend fun registerSource(sourceUri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerSource(
                sourceUri, inputEvent, NoOpReceiver(0), ContinuationCallback(cont)
            )
        }
    }

    suspend fun registerTrigger(triggerUri: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerTrigger(triggerUri, NoOpReceiver(0), ContinuationCallback(cont))
        }
    }

    // Always fails: the request is never handed to the measurement manager.
    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementStubs.prepareWebSourceRequest()
            throw NullPointerException()
        }
    }

    // Always fails: the request is never handed to the measurement manager.
    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementStubs.prepareWebTriggerRequest()
            throw NullPointerException()
        }
    }

    // Always fails: the request is never handed to the measurement manager.
    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementStubs.prepareDeletionRequest()
            throw NullPointerException()
        }
    }
}
