// The app's shimmer helper for call-to-action buttons: the ShimmerDrawable is the button's background and its tag.
package effects;

import android.view.View;

import com.calratix.R;
import com.google.android.material.button.MaterialButton;

import shimmer.ShimmerDrawable;

/**
 * Gives a MaterialButton a shimmer background in two steps. attachShimmer installs a new
 * ShimmerDrawable as the background and stores the same object in the button's tag under
 * shimmer_drawable_tag. startShimmer later finds it through that tag and starts it. attachShimmer
 * must run first; otherwise the tag holds no ShimmerDrawable and startShimmer does nothing.
 */
public class ButtonHelper {
    public static void attachShimmer(MaterialButton button) {
        ShimmerDrawable shimmer = new ShimmerDrawable(button.getContext());
        button.setBackground(shimmer);
        // The tag is the only way back to this drawable; if the background is replaced elsewhere,
        // the tag still points at this one.
        button.setTag(R.id.shimmer_drawable_tag, shimmer);
    }

    public static void startShimmer(MaterialButton button) {
        Object tag = button.getTag(R.id.shimmer_drawable_tag);
        if (tag instanceof ShimmerDrawable) {
            ShimmerDrawable shimmer = (ShimmerDrawable) tag;
            button.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Posted: the drawable starts only with sized bounds, so after the button's layout, in the
            // bounds that drawing the background gives it.
            button.post(() -> {
                shimmer.setBounds(0, 0, button.getWidth(), button.getHeight());
                shimmer.start();
            });
        }
    }
}
