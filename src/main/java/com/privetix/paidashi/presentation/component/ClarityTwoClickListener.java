/*
 * Click listener that tells its ClarityView to select clarity 2, whatever view was clicked.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class ClarityTwoClickListener implements View.OnClickListener {

    final ClarityView view;

    ClarityTwoClickListener(ClarityView claView) {
        this.view = claView;
    }

    @Override
    public void onClick(View v) {
        this.view.selectClarity(2);
    }

}
