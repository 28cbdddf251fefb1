// Stand-in for com.bumptech.glide.TransitionOptions (not served): transitionFactory holds the factory that
// builds the transition.
package com.bumptech.glide;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
    public Object transitionFactory;
}
