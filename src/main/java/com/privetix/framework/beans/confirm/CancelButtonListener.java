/*
 * Click listener for the BaseDialog cancel button: it resets result to 0 and calls dismiss, not
 * finishWithResult.
 */
package com.privetix.framework.beans.confirm;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {
    final BaseDialog dialog;

    CancelButtonListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        dialog.result = 0;
        dialog.dismiss();
    }
}
