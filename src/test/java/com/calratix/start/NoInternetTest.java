/*
 * A fresh start reaches onboarding through the splash, then the network is switched off. The
 * app-wide connectivity listener must start the no-internet screen, which is then launched from
 * that started intent. Its button, pressed while still offline, only shows a toast and keeps the
 * screen open. Turning the network back on finishes it.
 */
package com.calratix.start;

import static com.calratix.start.StartSteps.launcher;
import static com.calratix.start.StartSteps.network;
import static com.calratix.start.StartSteps.runSplash;
import static com.calratix.start.StartSteps.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.calratix.AppTestSupport;
import com.calratix.ui.nointernet.NoInternetActivity;
import com.calratix.ui.onboarding.OnboardingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J8: the app-wide connectivity listener opens the no-internet screen; it closes when back online. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoInternetTest {

    @Test
    public void offlineOpensNoInternetAndOnlineClosesIt() throws Exception {
        AppTestSupport.freshStart();
        // A screen must already be up for the listener to open the no-internet screen from; the
        // splash routes this new user to onboarding.
        AppTestSupport.launch(OnboardingActivity.class, runSplash(launcher()));
        network(false);
        Intent intent = AppTestSupport.nextStarted();
        assertEquals(".ui.nointernet.NoInternetActivity", screen(intent));
        NoInternetActivity screen = AppTestSupport.launch(NoInternetActivity.class, intent);

        // Pressed while the network is still off, this button must only toast and leave the screen
        // open.
        screen.findViewById(2131361954).performClick();
        assertEquals("Still offline", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        network(true);
        // The screen closes by itself when connectivity returns, with no user action.
        assertTrue(screen.isFinishing());
    }
}
