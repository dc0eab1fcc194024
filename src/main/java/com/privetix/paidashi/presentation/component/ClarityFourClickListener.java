/*
 * Click listener that tells its ClarityView to select clarity 4, whatever view was clicked.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class ClarityFourClickListener implements View.OnClickListener {

    final ClarityView view;

    ClarityFourClickListener(ClarityView claView) {
        this.view = claView;
    }

    @Override
    public void onClick(View v) {
        view.selectClarity(4);
    }

}
