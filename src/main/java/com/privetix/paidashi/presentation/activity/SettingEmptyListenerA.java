/*
 * Dialog cancel callback for the setting screen that does nothing on cancel; the stored activity
 * is never read.
 */
package com.privetix.paidashi.presentation.activity;

class SettingEmptyListenerA implements com.privetix.framework.tools.dialog.api.DialogCancelCallback{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingEmptyListenerA(com.privetix.paidashi.presentation.activity.SettingActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
    }
}
