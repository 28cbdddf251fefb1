// One onboarding page: illustration, title and body resources.
package onboarding;

public final class PageItem {
    /**
     * Android resource ids, not values: drawableRes feeds setImageResource, while titleRes and
     * bodyRes feed TextView.setText(int).
     */
    public final int drawableRes;
    public final int titleRes;
    public final int bodyRes;

    public PageItem(int drawableRes, int titleRes, int bodyRes) {
        this.drawableRes = drawableRes;
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
    }
}
