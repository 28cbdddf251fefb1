/*
 * Applies each frame of a ValueAnimator to one of five targets, chosen by kind: the loading
 * progress bar, a drawer scrim color, a shimmer gradient, a popup icon's alpha, or a fade overlay.
 * target must be of the class its kind expects, or the casts throw. The animator must produce
 * Integer values for kind 0 and Float values for kinds 2, 3 and any kind past 3.
 */
package app.loading.callbacks;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calratix.ui.loading.LoadingActivity;

import color.ColorUtil;

import motion.Lerp;

import navigation.DrawerScrim;

import popup.FadingPopupState;
import popup.PopupState;

import shimmer.ShimmerDrawable;

import overlay.FadeOverlay;

public final class LoadingAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public LoadingAnimationListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        switch (kind) {
            case 0:
                // Both null checks let frames that arrive while the binding or the progress bar is
                // absent pass without effect.
                LoadingActivity activity = (LoadingActivity) target;
                if (activity.binding != null) {
                    ProgressBar progressBar = (ProgressBar) activity.binding.progressBar;
                    if (progressBar != null) {
                        progressBar.setProgress(((Integer) animation.getAnimatedValue()).intValue());
                    }
                }
                return;
            case 1:
                // Feeds the animated fraction, not the animated value, to Lerp.interpolate along
                // with DrawerScrim.START and 0. The scrim alpha therefore depends only on the
                // animator's timing, whatever values it was given.
                float fraction = animation.getAnimatedFraction();
                ((DrawerLayout) target).setScrimColor(ColorUtil.withAlpha(-1728053248, Lerp.interpolate(fraction, DrawerScrim.START, 0)));
                return;
            case 2:
                ShimmerDrawable drawable = (ShimmerDrawable) target;
                // Frames that arrive before the gradient exists are skipped. Each frame reuses the
                // drawable's matrix to shift the gradient left by progress times gradientWidth. It
                // also sets intensity to 0.55 at progress 0 and 1.0 at progress 1; for example,
                // 0.5 gives 0.775.
                if (drawable.gradient != null) {
                    float progress = ((Float) animation.getAnimatedValue()).floatValue();
                    Matrix matrix = drawable.matrix;
                    matrix.reset();
                    matrix.setTranslate(-progress * drawable.gradientWidth, 0.0F);
                    drawable.gradient.setLocalMatrix(matrix);
                    drawable.intensity = progress * 0.45F + 0.55F;
                    drawable.invalidateSelf();
                }

                return;
            case 3:
                PopupState popupState = (FadingPopupState) target;
                float iconAlpha = ((Float) animation.getAnimatedValue()).floatValue();
                popupState.iconView.setAlpha(iconAlpha);
                return;
            default:
                // The float alpha is scaled to 0-255 and truncated, so 0.5 becomes 127, while the
                // unscaled float is kept in fadeOverlay.alpha.
                FadeOverlay fadeOverlay = (FadeOverlay) target;
                float alpha = (float) ((Float) animation.getAnimatedValue()).floatValue();
                fadeOverlay.view.setAlpha((int) (alpha * 255));
                fadeOverlay.alpha = alpha;
                return;
        }
    }
}
