/*
 * Forwards a click on a DownloadDialog button to the dialog callback's onAction, and does nothing
 * when no callback is set.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class DownloadDialogClickListener implements View.OnClickListener {
    final DownloadDialog dialog;

    DownloadDialogClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onAction();
        }
    }
}
