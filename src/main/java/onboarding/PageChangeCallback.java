// Keeps the onboarding next button and dots in step with the pager.
package onboarding;

import androidx.viewpager2.widget.ViewPager2;
import com.calratix.ui.onboarding.OnboardingActivity;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final OnboardingActivity activity;

    public PageChangeCallback(OnboardingActivity activity) {
        this.activity = activity;
    }

    /**
     * ViewPager2 calls this for swipes and for setCurrentItem alike, so NavClickListener's advance
     * also refreshes the next button and the dots through here.
     */
    @Override
    public void onPageSelected(int position) {
        activity.updateNextButton(position);
        activity.updateDots(position);
    }
}
