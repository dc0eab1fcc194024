package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

/**
 * Cancel callback of the export success popup; cancelling the popup changes nothing.
 */
class Mp4ExportDialogCallback implements DialogCancelCallback {
    final Mp4ExportListener outer;

    Mp4ExportDialogCallback(final Mp4ExportListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel() {
    }
}
