/*
 * Click listener that forwards each tap to the dashboard fragment's openScreenVideos, so the
 * behaviour itself lives in the fragment.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class DashboardActionClickListener implements View.OnClickListener {
        final DashboardFragment fragment;

        DashboardActionClickListener(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.openScreenVideos();
        }
    }
