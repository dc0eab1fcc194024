/*
 * Click listener that sets a ConfirmDialogActivity's result to 1 and then calls finishDialog, so
 * the code is set before finishing.
 */
package com.privetix.framework.beans.confirm;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialogActivity dialog;

    ConfirmClickListener(ConfirmDialogActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.result = 1;
        dialog.finishDialog();
    }
}
