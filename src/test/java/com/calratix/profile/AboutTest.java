/*
 * Tests the About screen reached the way a user gets there, Home then Profile then About, so each
 * target is checked through the intent the app actually starts. openFromProfile() and
 * clickNavigation() are shared with LegalWebViewTest. The first test registers a WhatsApp package
 * before opening, so the share row gains a direct WhatsApp button. It then checks the version
 * texts, the three legal pages, licences, support mail, the website link, both share buttons and
 * the toolbar back button. The second test makes activity resolution strict, so mail and link find
 * no handler and only toast.
 */
package com.calratix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import com.calratix.AppTestSupport;
import com.calratix.BuildConfig;
import com.calratix.R;
import com.calratix.ui.about.AboutActivity;
import com.calratix.ui.about.OpenSourceLicensesActivity;
import com.calratix.ui.legal.LegalWebViewActivity;
import com.calratix.ui.profile.ProfileActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J35: the About screen as the profile screen's About button opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutTest {
    /** Signed in, Home → Profile → About with the intents the app builds. */
    public static AboutActivity openFromProfile() {
        // The user must be signed in before the profile opens; callers run freshStart() first.
        AppTestSupport.signedInUser("cook@mail.test", "Asha Cook");
        ProfileActivity profile = ProfileTest.openFromHome();
        profile.binding.secondActionButton.performClick();
        // Launches About from the exact intent the profile button started, so its extras are the
        // app's own.
        return AppTestSupport.launch(AboutActivity.class, AppTestSupport.nextStarted());
    }

    /** The toolbar's back (navigation) button. */
    static void clickNavigation(android.widget.Toolbar bar) {
        // Clicks every ImageButton child, taking the navigation button to be the toolbar's only
        // one.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        }
    }

    private static void assertLegal(Intent i, int title, String url) {
        // All legal items open the same web view screen and differ only in their title and url
        // extras.
        assertEquals(LegalWebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(title), i.getStringExtra("title"));
        assertEquals(url, i.getStringExtra("url"));
    }

    @Test
    public void aboutShowsAppInfoAndOpensItsTargets() throws Exception {
        AppTestSupport.freshStart();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new android.content.pm.ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        // A package plus an icon is registered, so the About screen finds WhatsApp installed and
        // adds its share button.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.whatsapp", new ColorDrawable());
        AboutActivity a = openFromProfile();
        // Version name and code as the test build reports them.
        assertEquals(a.getString(R.string.about_version, "1.0.3", 7), a.binding.versionText.getText().toString());
        assertEquals(a.getString(R.string.about_app_info, "com.calratix", "1.0.3", 7), a.binding.appInfoText.getText().toString());

        a.binding.privacyItem.performClick();
        assertLegal(AppTestSupport.nextStarted(), R.string.about_privacy_title, BuildConfig.LEGAL_PRIVACY_URL);
        a.binding.termsItem.performClick();
        assertLegal(AppTestSupport.nextStarted(), R.string.about_terms_title, BuildConfig.LEGAL_TERMS_URL);
        a.binding.contraItem.performClick();
        assertLegal(AppTestSupport.nextStarted(), R.string.about_contra_title, BuildConfig.LEGAL_CONTRA_URL);

        a.binding.licensesItem.performClick();
        Intent licences = AppTestSupport.nextStarted();
        assertEquals(OpenSourceLicensesActivity.class.getName(), licences.getComponent().getClassName());
        // Launched to check that the licences screen starts from that intent.
        AppTestSupport.launch(OpenSourceLicensesActivity.class, licences);

        a.binding.supportItem.performClick();
        Intent mail = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        a.binding.linkItem.performClick();
        Intent link = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(a.getString(R.string.about_website_url), link.getDataString());

        LinearLayout share = a.binding.shareContainer;
        assertEquals(2, share.getChildCount()); // WhatsApp, then the generic share button
        share.getChildAt(0).performClick();
        Intent direct = AppTestSupport.nextStarted();
        // The direct share is pinned to the WhatsApp package and carries the share text.
        assertEquals("com.whatsapp", direct.getPackage());
        assertEquals(a.getString(R.string.about_share_text), direct.getStringExtra(Intent.EXTRA_TEXT));
        share.getChildAt(1).performClick();
        Intent chooser = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The generic share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        clickNavigation(a.binding.toolbar);
        assertTrue(a.isFinishing());
    }

    @Test
    public void noAppForMailOrLinkGivesAToast() throws Exception {
        AppTestSupport.freshStart();
        AboutActivity a = openFromProfile();
        // With checking on, starting an activity that nothing resolves throws, so mail and link
        // each fall back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.binding.supportItem.performClick();
        assertEquals(a.getString(R.string.about_no_email_app), ShadowToast.getTextOfLatestToast());
        a.binding.linkItem.performClick();
        assertEquals(a.getString(R.string.no_app_to_handle), ShadowToast.getTextOfLatestToast());
    }
}
