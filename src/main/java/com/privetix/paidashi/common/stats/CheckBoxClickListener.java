/*
 * Click listener that passes a check box's checked state to a CancelableTask and closes a dialog
 * depending on what the task returns.
 */
package com.privetix.paidashi.common.stats;

import android.view.View;
import android.widget.CheckBox;

import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.presentation.task.CancelableTask;

final class CheckBoxClickListener implements View.OnClickListener {
    final CustomDialog dismissCallback;
    final CheckBox checkBox;
    final CancelableTask callback;

    CheckBoxClickListener(CancelableTask callback, CheckBox checkBox, CustomDialog dismissCallback) {
        this.callback = callback;
        this.checkBox = checkBox;
        this.dismissCallback = dismissCallback;
    }

    /**
     * The dialog is dismissed only when onResult returns false; a true result leaves it showing.
     */
    @Override
    public void onClick(View v) {
        if (!callback.onResult(checkBox.isChecked())) {
            dismissCallback.dismiss();
        }
    }
}
