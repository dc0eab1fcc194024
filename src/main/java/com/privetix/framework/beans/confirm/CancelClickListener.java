/*
 * Click listener that sets a ConfirmDialogActivity's result to 2 and then calls finishDialog, so
 * the code is set before finishing.
 */
package com.privetix.framework.beans.confirm;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ConfirmDialogActivity dialog;

    CancelClickListener(ConfirmDialogActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.result = 2;
        dialog.finishDialog();
    }
}
