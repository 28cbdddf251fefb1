// Stand-in for com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions (not served).
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

/**
 * No withCrossFade factories, unlike Glide's class.
 */
public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
}
