/*
 * Click listener on the setting screen that changes the recorder bar option through the activity.
 */
package com.privetix.paidashi.presentation.activity;

class SettingToggleClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingToggleClick(com.privetix.paidashi.presentation.activity.SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The recorder bar button: flips the stored recorder bar setting.
     */
    @Override
    public void onClick(android.view.View view) {
        // Example: isRecorderBarHidden true gives setRecorderBarEnabled(false), and false gives
        // setRecorderBarEnabled(true).
        this.activity.setRecorderBarEnabled(!this.activity.settings.isRecorderBarHidden());
    }
}
