/*
 * Hides the dashboard's exit tips view, reaching the activity through the runnable that posted
 * this one.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class HideViewRunnable2 implements Runnable {

    HideViewRunnable2(ResetFlagRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.exitTipsView.setVisibility(View.GONE);
    }

    final ResetFlagRunnable parent;
}
