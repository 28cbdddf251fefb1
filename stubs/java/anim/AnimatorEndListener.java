// Stand-in for an R8-merged AnimatorListenerAdapter (not served): thinnest form.
package anim;

import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final Object target;
    public final int kind;

    public AnimatorEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
