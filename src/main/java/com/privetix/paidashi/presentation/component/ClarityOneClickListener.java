/*
 * Click listener that tells its ClarityView to select clarity 1, no matter which view was clicked.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class ClarityOneClickListener
        implements View.OnClickListener {
    final ClarityView clarityView;

    ClarityOneClickListener(ClarityView claView) {
        clarityView = claView;
    }

    @Override
    public void onClick(View v) {
        clarityView.selectClarity(1);
    }

}
