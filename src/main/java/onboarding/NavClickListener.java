// Onboarding buttons: kind 0 skips, kind 1 goes to the next page or finishes on the last one.
// Finishing stores kya_onboarding/done=true and restarts the splash flow, which then routes into the app.
package onboarding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.calratix.ui.onboarding.OnboardingActivity;
import com.calratix.ui.splash.SplashActivity;

public final class NavClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;
    /**
     * Only 1 is tested, so every other value takes the finish path.
     */
    public final int kind;

    public NavClickListener(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ViewPager2 pager = (ViewPager2) activity.binding.pager;
        // Advances only before the last page: with 3 pages, presses move 0→1→2, and a press on
        // page 2 falls through to finish.
        if (kind == 1 && pager.getCurrentItem() < activity.pages.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return;
        }
        // apply() writes to disk later, but the in-memory preferences change at once, so the
        // splash started next already reads done=true.
        activity.getApplicationContext().getSharedPreferences("kya_onboarding", Context.MODE_PRIVATE)
                .edit().putBoolean("done", true).apply();
        activity.startActivity(new Intent(activity, SplashActivity.class));
        // Finishing drops onboarding from the back stack, so Back from the splash flow cannot
        // return here.
        activity.finish();
    }
}
