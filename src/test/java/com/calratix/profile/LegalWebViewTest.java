/*
 * Tests the legal page screen opened from About. The first test follows the terms item to the web
 * view screen and checks its toolbar title, the loaded url and that JavaScript is on. It also
 * checks the browser button with and without a browser, and back navigation. The second test
 * builds the intent with a blank url and expects a toast, an immediate finish and no page load.
 */
package com.calratix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.calratix.AppTestSupport;
import com.calratix.BuildConfig;
import com.calratix.R;
import com.calratix.ui.about.AboutActivity;
import com.calratix.ui.legal.LegalWebViewActivity;
import com.google.android.material.appbar.MaterialToolbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J36: the legal page screen as the About screen opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LegalWebViewTest {
    @Test
    public void legalPageShowsTitleLoadsUrlAndOpensBrowser() throws Exception {
        AppTestSupport.freshStart();
        AboutActivity about = AboutTest.openFromProfile();
        about.binding.termsItem.performClick();
        // Launched with the intent About started, so the title and url come from About's extras.
        LegalWebViewActivity legal = AppTestSupport.launch(LegalWebViewActivity.class, AppTestSupport.nextStarted());
        MaterialToolbar bar = (MaterialToolbar) legal.binding.topAppBar;
        assertEquals(legal.getString(R.string.about_terms_title), bar.getTitle().toString());
        WebView web = (WebView) legal.binding.webView;
        assertEquals(BuildConfig.LEGAL_TERMS_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        ((android.view.View) legal.binding.smartToyFab).performClick();
        Intent browser = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(BuildConfig.LEGAL_TERMS_URL, browser.getDataString());
        shadowOf(legal.getApplication()).checkActivities(true); // no browser: toast
        ((android.view.View) legal.binding.smartToyFab).performClick();
        assertEquals(legal.getString(R.string.no_app_to_handle), ShadowToast.getTextOfLatestToast());
        AboutTest.clickNavigation(bar);
        assertTrue(legal.isFinishing());
    }

    @Test
    public void blankUrlToastsAndCloses() throws Exception {
        AppTestSupport.freshStart();
        AboutActivity about = AboutTest.openFromProfile();
        // A url of only whitespace counts as blank rather than as a url to load.
        LegalWebViewActivity legal = AppTestSupport.launch(LegalWebViewActivity.class, LegalWebViewActivity.createIntent(about, "Terms", "  "));
        assertEquals(legal.getString(R.string.no_app_to_handle), ShadowToast.getTextOfLatestToast());
        assertTrue(legal.isFinishing());
        // No url was ever handed to the web view.
        assertNull(shadowOf((WebView) legal.binding.webView).getLastLoadedUrl());
    }
}
