/*
 * Screen with a try-again button that follows connectivity changes while started. onCreate checks
 * four required views, keeps only the root and the button in an ActivityHolder, and wires the
 * button with ActivityClickListener kind 2. onStart makes the shared NetworkMonitor listen, adds a
 * new ConnectivityListener to its listeners and posts a TaskRunnable with both to the monitor's
 * main handler. onStop removes that same listener. connectivityCallback carries it from onStart to
 * onStop, so each start/stop pair adds and removes exactly one listener.
 */
package com.calratix.ui.nointernet;

import app.callback.TaskRunnable;
import app.callback.ActivityHolder;

import app.connectivity.ConnectivityListener;

import app.dispatch.NetworkMonitor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.views.ViewFinder;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ActivityClickListener;
import com.calratix.R;

/**
 * No-Internet screen — shown when no network is available. While started it
 * listens for connectivity changes through NetworkMonitor.
 */
public class NoInternetActivity extends AppCompatActivity {

    public ActivityHolder binding;
    public ConnectivityListener connectivityCallback;

    /* ─────────────────────────────────────────────────────────────────────
     * Lifecycle
     * ───────────────────────────────────────────────────────────────────── */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_no_internet, null, false);

        // Look up the required views; a missing one is fatal
        MaterialButton tryAgainButton = (MaterialButton) ViewFinder.findChildView(root, R.id.btnTryAgain);
        // The image and the two texts below are only checked for existence; ActivityHolder keeps
        // just the root and this button.
        if (tryAgainButton == null) {
            throw missingView(root, R.id.btnTryAgain);
        }
        if ((ImageView) ViewFinder.findChildView(root, R.id.ivNoInternet) == null) {
            throw missingView(root, R.id.ivNoInternet);
        }
        if ((TextView) ViewFinder.findChildView(root, R.id.messageText) == null) {
            throw missingView(root, R.id.messageText);
        }
        if ((TextView) ViewFinder.findChildView(root, R.id.titleText) == null) {
            throw missingView(root, R.id.titleText);
        }
        // The cast assumes the layout's root is a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new ActivityHolder(layout, tryAgainButton);
        setContentView(layout);

        ((MaterialButton) binding.btnTryAgain).setOnClickListener(
                new ActivityClickListener(this, 2));
    }

    @Override
    public final void onStart() {
        super.onStart();
        NetworkMonitor monitor = NetworkMonitor.getInstance(this);
        // Called on every onStart; onStop removes the listener but makes no matching call on the
        // monitor.
        monitor.startListening();
        ConnectivityListener listener = new ConnectivityListener(this, 0);
        // Kept in a field because onStop must remove the same instance it added.
        connectivityCallback = listener;
        monitor.listeners.add(listener);

        // Posted rather than run directly, so the TaskRunnable runs on the monitor's main handler
        // after onStart has returned.
        monitor.mainHandler.post(new TaskRunnable(20, monitor, listener));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The null check makes onStop do nothing when no listener is registered. Clearing the
        // field keeps a repeated onStop from removing it again.
        if (connectivityCallback != null) {
            NetworkMonitor monitor = NetworkMonitor.getInstance(this);
            monitor.listeners.remove(connectivityCallback);
            connectivityCallback = null;
        }
    }

    private static NullPointerException missingView(View root, int id) {
        // getResourceName gives the full name, such as "com.calratix:id/btnTryAgain", for the
        // error message.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
