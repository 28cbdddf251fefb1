// Stand-in for com.bumptech.glide.TransitionOptions (not served): transitionFactory holds the factory that
// builds the transition.
package com.bumptech.glide;

import com.bumptech.glide.request.transition.TransitionFactory;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
    public TransitionFactory<? super TranscodeType> transitionFactory;
}
