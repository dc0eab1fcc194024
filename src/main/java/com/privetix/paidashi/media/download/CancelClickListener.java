/*
 * Turns a click on the progress dialog's negative button into a cancel request, with interruption
 * allowed, sent to whatever listener the helper holds at click time.
 */
package com.privetix.paidashi.media.download;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ProgressDialogHelper helper;

    CancelClickListener(ProgressDialogHelper dialogHelper) {
        helper = dialogHelper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (helper.cancelListener != null)
            helper.cancelListener.onCancel(true);
    }
}
