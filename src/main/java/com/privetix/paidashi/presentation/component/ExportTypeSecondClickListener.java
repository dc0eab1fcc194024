/*
 * Routes a click on the ExportTypeView second option row to the view listener's onSecondOption,
 * and ignores the click while no listener has been set.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class ExportTypeSecondClickListener implements View.OnClickListener {
    final ExportTypeView exportTypeView;

    ExportTypeSecondClickListener(ExportTypeView exportTypeView) {
        this.exportTypeView = exportTypeView;
    }

    @Override
    public void onClick(View v) {
        if (exportTypeView.listener != null) {
            exportTypeView.listener.onSecondOption();
        }
    }
}
