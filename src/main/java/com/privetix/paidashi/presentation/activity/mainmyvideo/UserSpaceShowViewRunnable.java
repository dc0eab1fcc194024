/*
 * Runnable that sets the fragment's userThumb view to VISIBLE when it runs, wherever it is posted.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class UserSpaceShowViewRunnable implements Runnable {
    final UserSpaceFragment fragment;
    UserSpaceShowViewRunnable(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.userThumb.setVisibility(View.VISIBLE);
    }
}
