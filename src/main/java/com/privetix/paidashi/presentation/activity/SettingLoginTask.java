/*
 * Dialog listener for the setting screen whose no button leads to the login screen.
 */
package com.privetix.paidashi.presentation.activity;

class SettingLoginTask  extends com.privetix.framework.beans.dialog.listener.DialogListenerAdapter{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingLoginTask(com.privetix.paidashi.presentation.activity.SettingActivity activity)    {
        super();
        this.activity = activity;
    }

    /**
     * On no, logs and opens LoginActivity, then returns the adapter's own close decision
     * unchanged.
     */
    @Override
    public boolean onNo(com.privetix.framework.beans.dialog.listener.DialogHost view)
    {
        // Logs at error level under the tag @@@@ before navigating.
        android.util.Log.e("@@@@", "的确是执行了登录");
        // ActivityNavigator opens LoginActivity with the setting activity as the starting context.
        com.privetix.paidashi.common.stats.ActivityNavigator.startActivity(this.activity, com.privetix.paidashi.presentation.activity.LoginActivity.class);
        return super.onNo(view);
    }
}
