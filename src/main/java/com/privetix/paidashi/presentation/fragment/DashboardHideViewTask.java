/*
 * Runnable that hides the dashboard's guoqingImage by setting it to GONE.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class DashboardHideViewTask implements Runnable {
        final DashboardFragment fragment;

        DashboardHideViewTask(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The view is null when the fragment has no inflated layout, and the visibility check
            // makes a second run a no-op.
            if (fragment.guoqingImage != null) {
                if (fragment.guoqingImage.getVisibility() == View.VISIBLE) {
                    fragment.guoqingImage.setVisibility(View.GONE);
                }
            }
        }
    }
