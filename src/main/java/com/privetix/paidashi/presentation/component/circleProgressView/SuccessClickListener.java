/*
 * Forwards clicks on the panel's success button to onSuccessClick on the panel's action listener,
 * and does nothing while no listener is set.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

import android.view.View;

class SuccessClickListener implements View.OnClickListener {
    final UploadProgressPanel panel;

    SuccessClickListener(UploadProgressPanel uploadProgressPanel) {
        panel = uploadProgressPanel;
    }

    @Override
    public void onClick(View v) {
        if (panel.actionListener != null)
            panel.actionListener.onSuccessClick();
    }
}
