/*
 * Click listener for the BaseDialog no button: it stores result 2 and reports it at once through
 * finishWithResult.
 */
package com.privetix.framework.beans.confirm;

import android.view.View;

class NoButtonListener implements View.OnClickListener {
    final BaseDialog dialog;

    NoButtonListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        dialog.result = 2;
        // Finish with a negative result.
        dialog.finishWithResult();
    }
}
