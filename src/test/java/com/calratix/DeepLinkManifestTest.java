/*
 * Resolves VIEW intents through the package manager, so only the manifest's intent filters are
 * checked, not the splash screen's own parsing. Every listed link must reach SplashActivity, and a
 * share-host path the filters do not cover must resolve to nothing.
 */
package com.calratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3: the links the splash screen parses reach it through the manifest's filters. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkManifestTest {
    private ResolveInfo resolve(String uri) {
        // BROWSABLE is added the way a browser adds it. Filters that lack that category do not
        // match.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    }

    @Test
    public void appLinksOpenTheSplashScreen() {
        String splash = "com.calratix.ui.splash.SplashActivity";
        for (String uri : new String[] {"calratix://recipe/r1", "calratix://more", "calratix://ref/u1",
                "https://share.recipes.example/r/r1", "https://share.recipes.example/ref/c1"}) {
            // The URI is the failure message, so a failure names the link. A link that resolves to
            // nothing throws a NullPointerException here instead.
            assertEquals(uri, splash, resolve(uri).activityInfo.name);
        }
        assertNull(resolve("https://share.recipes.example/other/x"));
    }
}
