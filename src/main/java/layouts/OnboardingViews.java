// View holder for the onboarding layout.
package layouts;

/**
 * Four public Object fields that stay null until code assigns them; nothing fixes their types, so
 * readers must cast.
 */
public final class OnboardingViews {
    public Object nextButton;
    public Object secondaryButton;
    public Object indicatorLayout;
    public Object pager;
}
