/*
 * Declares one callback that builds the animators to run on a given view.
 */
package com.lanvelio.xjmclientside.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    Animator[] createAnimators(View target);
}
