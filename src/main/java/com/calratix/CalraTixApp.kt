package com.calratix

import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import android.app.Application
import android.os.Build
import app.callback.MultiCallback
import app.callback.TaskRunnable
import com.calratix.worker.DailySuggestionWorker
import app.account.RemoteConfigListener
import com.google.firebase.FirebaseApp
import androidx.work.impl.model.WorkSpec
import transport.MultiTaskHandler
import lifecycle.AppActivityCallbacks
import listeners.ConnectivityListener
import app.dispatch.NetworkMonitor
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Application entry point with crash-proof initialization.
 *
 * INITIALIZATION FLOW:
 * 1. Firebase SDK: initialized, then checked that at least one FirebaseApp exists.
 * 2. MobileAds: SDK init.
 * 3. Firebase Firestore: listener on the n8n config document (skipped if Firebase is unavailable).
 * 4. Firebase Auth: sign-in or user document load (skipped if Firebase is unavailable).
 *
 * CRASH SAFETY:
 * - Each init step is wrapped in individual try-catch.
 * - If no FirebaseApp exists, Firebase-dependent services are skipped.
 * - MobileAds is always attempted — it doesn't need Firebase.
 */
class CalraTixApp : Application() {

    companion object {
        /**
         * True when at least one FirebaseApp exists after initialization.
         */
        @Volatile
        @JvmField
        var servicesReady: Boolean = false

        /**
         * First exception thrown during startup initialization, if any.
         */
        @Volatile
        @JvmField
        var initError: Throwable? = null

        /**
         * Loads the signed-in user's document from Firestore.
         * Does nothing when no user is signed in.
         */
        @JvmStatic
        fun loadUserDocument() {
            val currentUser = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser ?: return
            val uid = currentUser.uid
            val dbHandler = com.google.firebase.firestore.FirebaseFirestore.getInstance()
            dbHandler.collection("users")
                .document(uid)
                .get()
                .addOnSuccessListener(MultiCallback(18, uid, dbHandler))
        }
    }

    @Volatile
    @JvmField
    var running: Boolean = true

    override fun onCreate() {
        super.onCreate()

        // ─── 1. Firebase SDK ───
        // Initialize Firebase and check that at least one app is available.
        // Wrapped in try-catch so the app doesn't crash if init fails.
        try {
            FirebaseApp.initializeApp(this)
            // The app list is copied while holding the lock on FirebaseApp.LOCK, so the emptiness check runs
            // on a stable snapshot rather than on the live map.
            val apps = synchronized(FirebaseApp.LOCK) {
                ArrayList(FirebaseApp.INSTANCES.values)
            }
            servicesReady = !apps.isEmpty()
        } catch (e: Throwable) {
            // Runs first, so any error stored here is always the first one recorded in initError.
            servicesReady = false
            initError = e
        }

        // ─── 2. MobileAds Initialize ───
        // Always attempt even if Firebase failed — AdMob doesn't need Firebase.
        try {
            com.google.android.gms.ads.MobileAds.a(this)
        } catch (e: Throwable) {
            // Don't overwrite an existing Firebase error.
            if (initError == null) initError = e
        }

        // ─── 3. Firebase-dependent services ───
        // Only attempt if Firebase is confirmed initialized.
        if (servicesReady) {

            // Listen to the n8n config document
            if (servicesReady) {
                com.google.firebase.firestore.FirebaseFirestore.getInstance()
                    .document("config/n8n")
                    .addSnapshotListener(RemoteConfigListener())
            }

            // Sign in when no user exists, otherwise load the user document
            try {
                val auth = com.google.firebase.auth.FirebaseAuth.getInstance()
                // Without a signed-in user, sign-in is started and sign-in failures are only
                // logged. With an existing user, only the user document is loaded.
                if (auth.currentUser == null) {
                    auth.signInAnonymously()
                        .addOnSuccessListener(MultiTaskHandler(this, 26))
                        .addOnFailureListener { exception ->
                            android.util.Log.e("CalraTixApp", "sign-in failed", exception)
                        }
                } else {
                    loadUserDocument()
                }
            } catch (e: Throwable) {
                // Keeps an earlier Firebase or MobileAds error rather than replacing it.
                if (initError == null) initError = e
            }
        }

        // ─── Daily suggestion work, meal-time reminders ───
        scheduleDailySuggestionWorker()
        com.calratix.receiver.DailyReminderReceiver.schedule(this)

        // ─── Network ───
        // Start network monitoring and register the app's connectivity listener.
        NetworkMonitor.getInstance(this).startListening()

        val monitor = NetworkMonitor.getInstance(this)
        val listener = ConnectivityListener(this, 1)
        monitor.listeners.add(listener)
        // The listener is added to monitor.listeners before the runnable is posted to the
        // monitor's handler.
        monitor.mainHandler.post(TaskRunnable(20, monitor, listener))

        // ─── 4. Component Lifecycle ───
        registerActivityLifecycleCallbacks(AppActivityCallbacks(this))
    }

    /**
     * Enqueues the unique periodic "daily_suggestion" work: every 24 hours,
     * with the flex period clamped between 5 minutes and the interval.
     */
    private fun scheduleDailySuggestionWorker() {
        val contentUriTriggers = LinkedHashSet<Any>()
        // The content-URI trigger set is empty here. Only API 24 and above pass it through toSet();
        // older versions use emptySet().
        val triggers = if (Build.VERSION.SDK_INT >= 24) contentUriTriggers.toSet() else emptySet()
        val constraints = Constraints(2, false, false, false, false, -1L, -1L, triggers)

        val unit = TimeUnit.HOURS
        val requestBuilder: WorkRequest.Builder<*, *> = PeriodicWorkRequest.Builder(DailySuggestionWorker::class.java)
        val workSpec = requestBuilder.workSpec
        // The flex starts equal to the interval: 24 h = 86,400,000 ms.
        var flexMillis = unit.toMillis(24L)
        val logTag = WorkSpec.TAG
        if (flexMillis < 900000L) {
            Logger.get().warning(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        // The interval has a floor of 900,000 ms (15 min). 86,400,000 is above it, so it stays
        // unchanged.
        val intervalMillis = if (flexMillis < 900000L) 900000L else flexMillis
        if (flexMillis < 900000L) {
            flexMillis = 900000L
        }
        if (intervalMillis < 900000L) {
            Logger.get().warning(logTag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        workSpec.intervalDuration = if (intervalMillis >= 900000L) intervalMillis else 900000L
        if (flexMillis < 300000L) {
            Logger.get().warning(logTag, "Flex duration lesser than minimum allowed value; Changed to 300000")
        }
        if (flexMillis > workSpec.intervalDuration) {
            Logger.get().warning(logTag, "Flex duration greater than interval duration; Changed to " + intervalMillis)
        }
        val maxFlex = workSpec.intervalDuration
        // workSpec.intervalDuration is at least 900,000, which is above the 300,000 minimum, so this range is
        // never empty.
        if (300000L > maxFlex) {
            throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum " + maxFlex + " is less than minimum 300000."
            )
        }
        // Flex is clamped to [300,000, interval]. For 86,400,000 against an 86,400,000 interval,
        // it stays 86,400,000.
        if (flexMillis < 300000L) {
            flexMillis = 300000L
        } else if (flexMillis > maxFlex) {
            flexMillis = maxFlex
        }
        workSpec.flexDuration = flexMillis
        requestBuilder.workSpec.constraints = constraints

        val workRequest = requestBuilder.build() as PeriodicWorkRequest
        val workManager = WorkManagerImpl.getInstance(this)
        // Enqueued as unique work under the name "daily_suggestion", with a single request.
        WorkContinuationImpl(workManager, "daily_suggestion", 2, Collections.singletonList(workRequest)).enqueue()
    }
}
