// Stand-in for com.bumptech.glide.request.transition.DrawableCrossFadeTransition (not served): thinnest form,
// built without the duration and cross-fade flag the real constructor takes.
package com.bumptech.glide.request.transition;

import android.graphics.drawable.Drawable;

public class DrawableCrossFadeTransition implements Transition<Drawable> {
}
