/*
 * A second no-op cancel callback for the setting screen; cancelling the dialog triggers no setting
 * change.
 */
package com.privetix.paidashi.presentation.activity;

class SettingEmptyListenerB  implements com.privetix.framework.tools.dialog.api.DialogCancelCallback{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingEmptyListenerB(com.privetix.paidashi.presentation.activity.SettingActivity activity)   {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
    }
}
