/*
 * Shows a web page inside the app. A caller builds the Intent with createIntent, which carries a
 * "title" and a "url" extra. onCreate inflates the layout, checks that the button, toolbar and
 * WebView exist, and only then reads those extras back. The toolbar shows the title and closes the
 * screen. A missing or blank URL ends the activity with a toast. Otherwise the trimmed URL loads
 * with JavaScript and DOM storage on, and the button gets a ClickDispatcher built from the
 * untrimmed URL.
 */
package com.calratix.ui.legal;

import app.callback.ClickDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.LegalWebViewBinding;

import app.views.ViewFinder;
import com.calratix.R;

/**
 * In-app WebView for legal pages, opened with a title and a URL.
 */
public class LegalWebViewActivity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;
    public LegalWebViewBinding binding;

    /** Convenience factory */
    public static Intent createIntent(
            androidx.appcompat.app.AppCompatActivity context, String title, String url) {
        // The keys "title" and "url" must match the getStringExtra keys in onCreate; renaming only
        // one side makes onCreate read null.
        Intent intent = new Intent(context, LegalWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated with no parent and left unattached; setContentView attaches it only
        // after every required view has been found.
        View root = getLayoutInflater().inflate(R.layout.activity_legal_web_view, null, false);

        // ── Look up the required views; a missing one is fatal ───────
        ExtendedFloatingActionButton fab =
                (ExtendedFloatingActionButton) ViewFinder.findChildView(root, R.id.fabOpenBrowser);
        if (fab == null) {
            throw missingView(root, R.id.fabOpenBrowser);
        }
        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(root, R.id.toolbar);
        if (toolbar == null) {
            throw missingView(root, R.id.toolbar);
        }
        WebView web = (WebView) ViewFinder.findChildView(root, R.id.webView);
        if (web == null) {
            throw missingView(root, R.id.webView);
        }
        // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
        // ClassCastException here.
        CoordinatorLayout layout = (CoordinatorLayout) root;
        binding = new LegalWebViewBinding(layout, fab, toolbar, web, 10);
        setContentView(layout);

        String title = getIntent().getStringExtra("title");
        String url   = getIntent().getStringExtra("url");

        // ── Back button closes the screen ─────────────────────────────
        ((MaterialToolbar) binding.topAppBar).setNavigationOnClickListener(v -> finish());
        ((MaterialToolbar) binding.topAppBar).setTitle(title != null ? title : "");

        // ── Guard: only load a non-blank URL ─────────────────────────
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(this, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
            // The return skips all WebView setup; the toolbar listener and title set above stay in
            // place until the activity closes.
            finish();
            return;
        }

        // ── WebView setup ─────────────────────────────────────────────
        WebView webView = (WebView) binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Use WebViewClient so all navigation stays inside the WebView
        webView.setWebViewClient(new WebViewClient());

        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(url.trim());

        // ── Bottom FAB ────────────────────────────────────────────────
        ((ExtendedFloatingActionButton) binding.smartToyFab)
                .setOnClickListener(new ClickDispatcher(2, this, url));
    }

    /**
     * The exception is returned and the caller throws it. Its message holds the full resource name
     * in the form package:type/entry, for example "com.calratix:id/toolbar".
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
