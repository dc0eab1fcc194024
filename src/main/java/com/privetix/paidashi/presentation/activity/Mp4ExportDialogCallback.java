package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

/**
 * Listener for the export success popup, keeping the adapter's default behaviour.
 */
class Mp4ExportDialogCallback extends DialogListenerAdapter {
    final Mp4ExportListener outer;

    Mp4ExportDialogCallback(final Mp4ExportListener outer) {
        this.outer = outer;
    }
}
