/*
 * Draws a pill-shaped loading shimmer: a wide, horizontally repeating seven-stop gradient clipped
 * to a rounded rect, a top-fading overlay, then a translucent border stroke and an inner highlight
 * stroke. onBoundsChange must run with non-empty bounds before anything shows, because it builds
 * the clip path, widths and shaders that draw and start check for. The alpha passed to setAlpha
 * reaches the outline strokes through gradientPaint's alpha, and intensity sets their strength.
 * start lazily creates a single twelve-second decelerating animator and hands this drawable to its
 * update and end listeners.
 */
package shimmer;

import app.loading.callbacks.LoadingAnimationListener;

import compat.ColorCompat;

import anim.AnimatorEndListener;
import com.calratix.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

public final class ShimmerDrawable extends Drawable implements Animatable {

    /**
     * The seven colors and their stops are mirrored around the center, and the first and last
     * colors match, so each repeated tile joins the next without a seam.
     */
    public final int[]   colors;
    public final int     overlayColor;
    public final int     highlightColor;
    public final int     borderColor;

    public final Paint gradientPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint overlayPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path   clipPath = new Path();
    public final Matrix matrix   = new Matrix();

    public LinearGradient gradient;

    public float gradientWidth;
    public float bleedWidth;
    public final float highlightWidth;
    public final float borderWidth;
    public float cornerRadius;

    public final RectF highlightRect = new RectF();
    public final RectF borderRect    = new RectF();

    public ValueAnimator animator;
    public boolean       paused;
    /**
     * Scales both outline alphas in draw; at the default 0.55 the highlight alpha is (int) 146.75
     * = 146 before setAlpha scaling.
     */
    public float         intensity = 0.55f;

    public ShimmerDrawable(Context context) {
        this.colors = new int[]{
                context.getColor(R.color.shimmer_loading),
                context.getColor(R.color.list_item_text),
                context.getColor(R.color.tab_selected_bg),
                context.getColor(R.color.recipe_card_bg),
                context.getColor(R.color.tab_selected_bg),
                context.getColor(R.color.list_item_text),
                context.getColor(R.color.shimmer_loading)
        };
        this.overlayColor   = ColorCompat.getColor(context, R.color.shimmer_overlay);
        this.highlightColor = ColorCompat.getColor(context, R.color.shimmer_highlight);
        this.borderColor    = ColorCompat.getColor(context, R.color.shimmer_border);

        gradientPaint.setDither(false);
        overlayPaint.setDither(false);
        highlightPaint.setDither(false);
        borderPaint.setDither(false);

        // 2 dp and 3.5 dp converted to pixels for the current density, e.g. 4 and 7 px at density
        // 2.
        this.highlightWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.0f, context.getResources().getDisplayMetrics());
        this.borderWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3.5f, context.getResources().getDisplayMetrics());

        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || gradient == null) return;

        // Widen the gradient rect past the bounds; the rounded clip trims it
        float bleed = bleedWidth > 0 ? bleedWidth : gradientWidth;
        // The save/restore pair confines the rounded clip to the two fills, so the strokes drawn
        // after it are not trimmed.
        canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawRect(bounds.left - bleed, bounds.top, bounds.right + bleed, bounds.bottom, gradientPaint);
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, overlayPaint);
        canvas.restore();

        // Border: wider stroke, alpha scaled by intensity
        float borderInset = borderWidth * 0.5f;
        borderRect.set(bounds.left + borderInset, bounds.top + borderInset,
                bounds.right - borderInset, bounds.bottom - borderInset);
        // The radius shrinks by the half-stroke inset to stay concentric with the clip; for a
        // height of 40 px and a 7 px stroke it is 20 - 3.5 = 16.5, and it never goes below 4.
        float borderRadius = Math.max(cornerRadius - borderInset, 4f);
        // With the default intensity 0.55, the border alpha is (int) 46.75 = 46 at full alpha.
        // Both outline alphas are scaled by the alpha given to setAlpha.
        int borderAlpha = (int) (intensity * 85) * gradientPaint.getAlpha() / 255;
        borderPaint.setStrokeWidth(borderWidth);
        // setColor replaces the paint's own alpha, which is why the value given to setAlpha is
        // reapplied here from gradientPaint.
        borderPaint.setColor(Color.argb(borderAlpha,
                Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor)));
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);

        // Inner highlight: inset by half-stroke so it renders fully within bounds
        float inset = highlightWidth * 0.5f;
        highlightRect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        float stroke = Math.max(cornerRadius - inset, 4f);
        // Default intensity gives 146 and intensity 1 gives 230, so the min only caps intensities
        // above about 1.14; setAlpha scaling then applies, e.g. 146 * 128 / 255 = 73 at alpha 128.
        int highlightAlpha = (int) (45 + 185 * intensity);
        highlightPaint.setStrokeWidth(highlightWidth);
        highlightPaint.setColor(Color.argb(Math.min(highlightAlpha, 255) * gradientPaint.getAlpha() / 255,
                Color.red(highlightColor), Color.green(highlightColor), Color.blue(highlightColor)));
        canvas.drawRoundRect(highlightRect, stroke, stroke, highlightPaint);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (bounds.isEmpty()) return;
        int w = bounds.width();
        int h = bounds.height();
        // Half the shorter side gives fully round ends; 100 x 40 bounds give radius 20.
        cornerRadius = Math.min(h / 2f, w / 2f);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW);
        // The gradient spans at least 780 px and the bleed is capped by that span; width 100 gives
        // 780 and min(780, 280 + 220) = 500, width 300 gives 1020 and 940.
        gradientWidth = Math.max(w * 3.4f, 780f);
        bleedWidth     = Math.min(gradientWidth, 280f + w * 2.2f);
        // REPEAT tiling fills any x beyond the gradient span, including the bleed drawn left of
        // the bounds.
        gradient = new LinearGradient(0, 0, gradientWidth, 0,
                colors, new float[]{0f, 0.14f, 0.32f, 0.5f, 0.68f, 0.86f, 1f},
                Shader.TileMode.REPEAT);
        gradientPaint.setShader(gradient);
        // Fades from overlayColor at the top edge to fully transparent at half height; CLAMP keeps
        // the lower half transparent.
        overlayPaint.setShader(new LinearGradient(0, bounds.top, 0, bounds.top + h * 0.5f,
                overlayColor, 0, Shader.TileMode.CLAMP));
    }

    @Override
    public final void setAlpha(int alpha) {
        gradientPaint.setAlpha(alpha);
        overlayPaint.setAlpha(alpha);
        highlightPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
    }

    @Override public final void setColorFilter(ColorFilter f) {
        gradientPaint.setColorFilter(f);
        overlayPaint.setColorFilter(f);
        highlightPaint.setColorFilter(f);
        borderPaint.setColorFilter(f);
    }
    @Override public final int getOpacity() { return PixelFormat.TRANSLUCENT; }

    @Override
    public final void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(12000);
            // A repeat count of 0 plays the twelve-second sweep once per start.
            animator.setRepeatCount(0);
            animator.setInterpolator(new DecelerateInterpolator(1.25f));
            animator.addUpdateListener(new LoadingAnimationListener(this, 2));
            animator.addListener(new AnimatorEndListener(this, 5));
        }
        // Before bounds have been set gradientWidth is 0, so an early start only creates the
        // animator and does not run it.
        if (!paused && gradientWidth > 0 && !animator.isRunning()) {
            animator.start();
        }
    }

    @Override public final void stop() { if (animator != null) animator.cancel(); }
    @Override public final boolean isRunning() { return animator != null && animator.isRunning(); }
}
