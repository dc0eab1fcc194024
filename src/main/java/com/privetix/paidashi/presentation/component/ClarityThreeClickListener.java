/*
 * Click listener that tells its ClarityView to select clarity 3, whatever view was clicked.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class ClarityThreeClickListener implements View.OnClickListener {

    final ClarityView view;

    ClarityThreeClickListener(ClarityView claView) {
        this.view = claView;
    }

    @Override
    public void onClick(View v) {
        view.selectClarity(3);
    }

}
