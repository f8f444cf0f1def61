/*
 * Returns two unstarted animators for the same view: one fades alpha from 0 to 1 and the other
 * moves translationY from half the measured height to 0. An unmeasured view has height 0, so it
 * only fades.
 */
package com.lanvelio.xjmclientside.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades the item in while it slides up by half its height. Never returns null.
 */
public class DefaultAnimatorProvider implements AnimatorProvider {
    @Override
    public Animator[] createAnimators(View target) {
        return new Animator[]{
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "translationY", target.getMeasuredHeight() / 2f, 0f)
        };
    }
}
