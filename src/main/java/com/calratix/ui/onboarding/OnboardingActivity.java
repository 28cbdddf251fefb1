/*
 * Shows a three-page onboarding flow. onCreate inflates the layout and checks that its required
 * views exist. It collects them into an OnboardingViews holder, fills a ViewPager2 with PageItem
 * entries, adds one indicator dot per page and attaches NavClickListener with codes 0 and 1 to the
 * skip and next buttons. A PageChangeCallback holding this activity is added to the pager's
 * callback list in onCreate and removed in onDestroy. updateNextButton and updateDots restyle the
 * button and dots for a page index and are first run for START_PAGE.
 */
package com.calratix.ui.onboarding;

import onboarding.NavClickListener;
import onboarding.OnboardingPagerAdapter;
import onboarding.PageChangeCallback;
import onboarding.PageItem;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import viewutils.ViewFinder;

import layouts.OnboardingViews;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import com.calratix.R;

public class OnboardingActivity extends AppCompatActivity {

    public static final int START_PAGE = 0;
    public View[] dots = new View[0];
    public OnboardingViews binding;
    public ArrayList pages;
    public final PageChangeCallback pageChangeCallback = new PageChangeCallback(this);

    @Override
    public final void onCreate(Bundle s) {
        super.onCreate(s);
        View view = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        // The header is looked up only so that a layout without it fails here; the result is not
        // kept.
        requireView(view, R.id.onboarding_header);
        MaterialButton nextButton = (MaterialButton) requireView(view, R.id.btnNext);
        MaterialButton secondaryButton = (MaterialButton) requireView(view, R.id.btnSkip);
        LinearLayout indicatorLayout = (LinearLayout) requireView(view, R.id.dotsLayout);
        ViewPager2 pager = (ViewPager2) requireView(view, R.id.onboardingPager);
        ConstraintLayout root = (ConstraintLayout) view;
        OnboardingViews views = new OnboardingViews();
        views.nextButton = nextButton;
        views.secondaryButton = secondaryButton;
        views.indicatorLayout = indicatorLayout;
        views.pager = pager;
        binding = views;
        setContentView(root);

        pages = new ArrayList();
        pages.add(new PageItem(R.drawable.onboarding_page_1, R.string.onboarding_title_1, R.string.onboarding_body_1));
        pages.add(new PageItem(R.drawable.onboarding_page_2, R.string.onboarding_title_2, R.string.onboarding_body_2));
        pages.add(new PageItem(R.drawable.onboarding_page_3, R.string.onboarding_title_3, R.string.onboarding_body_3));

        ((ViewPager2) binding.pager).setAdapter(new OnboardingPagerAdapter(pages));
        ((ViewPager2) binding.pager).setOffscreenPageLimit(pages.size());

        // Registers the callback directly in the pager's list of page change callbacks
        ((ArrayList) ((ViewPager2) binding.pager).mExternalPageChangeCallbacks.mCallbacks).add(pageChangeCallback);

        // Old children are cleared first, so the row holds exactly one dot per page; the dots get
        // no size or background here and are styled by the updateDots call at the end of onCreate.
        LinearLayout row = (LinearLayout) binding.indicatorLayout;
        row.removeAllViews();
        int total = pages.size();
        dots = new View[total];
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < total; i++) {
            View v = new View(this);
            dots[i] = v;
            row.addView(v);
        }

        ((LinearLayout) binding.indicatorLayout).setContentDescription(
                getString(R.string.onboarding_indicator_desc, total)
        );

        ((MaterialButton) binding.secondaryButton).setOnClickListener(new NavClickListener(this, 0));
        ((MaterialButton) binding.nextButton).setOnClickListener(new NavClickListener(this, 1));

        // Run for the first page so the button text and dots are correct before any page change is
        // reported.
        updateNextButton(START_PAGE);
        updateDots(START_PAGE);
    }

    // Looks up a required child view, failing the same way generated view bindings do when it is absent
    private static View requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * The callback is taken out of the pager's list before the superclass teardown, so the pager
     * no longer reaches this activity through it.
     */
    @Override
    public final void onDestroy() {
        ((ArrayList) ((ViewPager2) binding.pager).mExternalPageChangeCallbacks.mCallbacks).remove(pageChangeCallback);
        super.onDestroy();
    }

    public final void updateNextButton(int pos) {
        // With three pages the last index is 2, so pos 2 shows the get-started text and 0 or 1
        // shows next; an empty list gives -1 here and every position counts as last.
        boolean isLast = pos >= pages.size() - 1;
        ((MaterialButton) binding.nextButton).setText(isLast ? R.string.onboarding_get_started : R.string.onboarding_next);
    }

    public final void updateDots(int active) {
        if (dots.length == 0) return;
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp and converted to pixels; at density 2.0 the gap is 14 px, an active dot
        // 22 px square and an inactive dot 16 px.
        int gap = Math.round(7f * density);
        for (int i = 0; i < dots.length; i++) {
            // An index outside 0..length-1 matches no dot, so every dot is drawn inactive.
            boolean isActive = i == active;
            int size = Math.round((isActive ? 11f : 8f) * density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Only dots after the first get a start margin, so gaps fall between dots and not
            // before the row.
            lp.setMarginStart(i == 0 ? 0 : gap);
            dots[i].setLayoutParams(lp);
            dots[i].setBackgroundResource(isActive ? R.drawable.dot_active : R.drawable.dot_inactive);
            dots[i].setAlpha(isActive ? 1f : 0.92f);
        }
    }
}
