/*
 * Converts the scroll animation's value, going from 0 to -1, into a pixel offset on the
 * ScrollTextView and redraws it.
 */
package com.privetix.paidashi.presentation.component;

import android.animation.ValueAnimator;

class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScrollTextRunnable owner;

    ScrollUpdateListener(ScrollTextRunnable instance) {
        super();
        this.owner = instance;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) (animation.getAnimatedValue())).floatValue();
        // Full travel is one line plus both paddings, e.g. lineHeight 40 with paddings 5 and 5
        // gives -25 at value -0.5.
        owner.view.verticalOffset = (int) (value * (owner.view.lineHeight + owner.view.getPaddingTop() + owner.view.getPaddingBottom()));
        owner.view.invalidate();
    }

}
