/*
 * Resets SearchView's expanding and collapsing flags when its animation ends or is cancelled, and
 * shows the cursor only if the view has focus at that moment.
 */
package com.privetix.paidashi.presentation.component;

import android.animation.Animator;

class SearchViewAnimatorListener implements Animator.AnimatorListener {
    final SearchView searchView;

    SearchViewAnimatorListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        searchView.setCursorVisible(searchView.hasFocus());
        searchView.isExpanding = false;
        searchView.isCollapsing = false;
    }

    /**
     * Cancel performs the same reset as end, so a cancelled animation does not leave either flag
     * set.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        searchView.setCursorVisible(searchView.hasFocus());
        searchView.isExpanding = false;
        searchView.isCollapsing = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
