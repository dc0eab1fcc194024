/*
 * Click listener that delegates each tap to DashboardFragment.onRecordClick, so the recording
 * entry logic stays in the fragment.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class DashboardOpenClickListener implements View.OnClickListener {
        final DashboardFragment fragment;

        DashboardOpenClickListener(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.onRecordClick();
        }
    }
