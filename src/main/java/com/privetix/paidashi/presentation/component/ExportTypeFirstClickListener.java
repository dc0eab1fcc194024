/*
 * Routes a click on the ExportTypeView first option row to the view listener's onFirstOption, and
 * ignores the click while no listener has been set.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class ExportTypeFirstClickListener implements View.OnClickListener {
    final ExportTypeView exportTypeView;

    ExportTypeFirstClickListener(ExportTypeView exportTypeView) {
        this.exportTypeView = exportTypeView;
    }

    @Override
    public void onClick(View v) {
        if (exportTypeView.listener != null) {
            exportTypeView.listener.onFirstOption();
        }
    }
}
