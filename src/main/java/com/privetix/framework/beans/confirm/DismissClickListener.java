/*
 * Click listener that sets a ConfirmDialogActivity's result to 0 and then calls finishDialog, so
 * the code is set before finishing.
 */
package com.privetix.framework.beans.confirm;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ConfirmDialogActivity dialog;

    DismissClickListener(ConfirmDialogActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.result = 0;
        dialog.finishDialog();
    }
}
