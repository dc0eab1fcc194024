/*
 * Forwards every click on the view it is set on to openEditVideo on the DashboardFragment passed
 * to its constructor.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class DashboardClickListener implements View.OnClickListener {

    final DashboardFragment fragment;

    DashboardClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openEditVideo();
    }
}
