// Stand-in for com.bumptech.glide.request.transition.Transition (not served): thinnest form.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
