// Stand-in for com.bumptech.glide.request.transition.TransitionFactory (not served). build takes the data
// source as the int the app's code passes (the real one takes a DataSource and an isFirstResource flag).
package com.bumptech.glide.request.transition;

public interface TransitionFactory<R> {
    Transition<R> build(int dataSource);
}
