/*
 * Routes a click on the ExportTypeView cancel button to the view listener's onCancel, and ignores
 * the click while no listener has been set.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class ExportTypeCancelClickListener implements View.OnClickListener {
    final ExportTypeView exportTypeView;

    ExportTypeCancelClickListener(ExportTypeView exportTypeView) {
        this.exportTypeView = exportTypeView;
    }

    @Override
    public void onClick(View v) {
        if (exportTypeView.listener != null) {
            exportTypeView.listener.onCancel();
        }
    }
}
