/*
 * Click handler that passes the checkbox state to the task's onCancel and closes the dialog
 * depending on the answer.
 */
package com.privetix.paidashi.common.stats;

import android.view.View;
import android.widget.CheckBox;

import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.presentation.task.CancelableTask;

final class ConfirmClickListener implements View.OnClickListener {
    final CancelableTask callback;
    final CheckBox checkBox;
    final CustomDialog dismissCallback;

    ConfirmClickListener(CancelableTask callback, CheckBox checkBox, CustomDialog dismissCallback) {
        this.callback = callback;
        this.checkBox = checkBox;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onClick(View v) {
        boolean confirmed = callback.onCancel(checkBox.isChecked());
        // The dialog closes only when onCancel returns false; a true result leaves it showing.
        if (!confirmed) {
            dismissCallback.dismiss();
        }
    }
}
