/*
 * Tints a checkable button with a four-state color list built from three colors resolved from the
 * theme. The list is built once, on first need, and cached. setUseMaterialThemeColors applies it
 * or clears the tint. onAttachedToWindow reapplies it when the flag is on but no tint list is
 * present.
 */
package ui.theme;

import compat.ButtonTints;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import util.FeedbackUtils;

import widget.CheckBoxBase;

/** A checkable button that can tint itself with colors taken from the theme. */
public final class TintedCompoundButton extends CheckBoxBase {

  /**
   * Row order must match the colors indices in getMaterialThemeColorsTintList. A negative
   * attribute means that state must be absent.
   */
  public static final int[][] stateList = {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  /**
   * Built only while null, so once set it is reused for the rest of this view's life.
   */
  public ColorStateList tintList;

  public boolean useMaterialThemeColors;

  public TintedCompoundButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Enabled and checked gets the activated color at full strength over the surface color. Enabled
   * but unchecked blends the on-surface color at 0.54. Both disabled rows use 0.38.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      int[] colors = new int[stateList.length];
      int colorControlActivated = FeedbackUtils.resolveColor(this, 2130968841);
      int colorOnSurface = FeedbackUtils.resolveColor(this, 2130968860);
      int colorSurface = FeedbackUtils.resolveColor(this, 2130968883);
      colors[0] = FeedbackUtils.blend(1f, colorSurface, colorControlActivated);
      colors[1] = FeedbackUtils.blend(0.54f, colorSurface, colorOnSurface);
      colors[2] = FeedbackUtils.blend(0.38f, colorSurface, colorOnSurface);
      colors[3] = FeedbackUtils.blend(0.38f, colorSurface, colorOnSurface);
      tintList = new ColorStateList(stateList, colors);
    }
    return tintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only a missing tint triggers reapplying, so a tint list already on the button at attach time
    // is kept.
    if (useMaterialThemeColors && ButtonTints.getTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      ButtonTints.setTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Clears the button's tint but keeps the cached tintList, so turning the flag on again
      // reuses it.
      ButtonTints.setTintList(this, null);
    }
  }
}
