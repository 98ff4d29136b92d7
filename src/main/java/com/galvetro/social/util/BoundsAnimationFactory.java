package com.galvetro.social.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class BoundsAnimationFactory {
    private BoundsAnimationFactory() {
    }

    /**
     * An animator, not yet started, that moves the view's layout height from one value to the
     * other.
     */
    public static Animator animateHeight(View view, int fromHeight, int toHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(animation -> {
            // The view must already have layout params, as a view in a parent does.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            // setLayoutParams requests a new layout; changing the height alone would not.
            view.setLayoutParams(params);
        });
        return animator;
    }
}
