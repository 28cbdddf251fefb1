// Stand-in for com.bumptech.glide.request.transition.NoTransition (not served): get() gives the shared instance.
package com.bumptech.glide.request.transition;

public class NoTransition<R> implements Transition<R> {
    static final NoTransition<?> NO_ANIMATION = new NoTransition<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> get() {
        return (Transition<R>) NO_ANIMATION;
    }
}
