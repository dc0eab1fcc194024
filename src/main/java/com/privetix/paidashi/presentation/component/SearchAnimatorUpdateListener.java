/*
 * Copies each animated float into the SearchView's animatedX field and invalidates the view, so
 * the next draw uses that position.
 */
package com.privetix.paidashi.presentation.component;

import android.animation.ValueAnimator;

class SearchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SearchView view;

    SearchAnimatorUpdateListener(SearchView searchView) {
        view = searchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.animatedX = (Float) animation.getAnimatedValue();
        view.invalidate();
    }

}
