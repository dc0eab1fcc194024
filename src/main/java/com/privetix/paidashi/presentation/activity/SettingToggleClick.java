package com.privetix.paidashi.presentation.activity;

class SettingToggleClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingToggleClick(com.privetix.paidashi.presentation.activity.SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Flips the sound setting from its stored value, not from the clicked view's state.
     */
    @Override
    public void onClick(android.view.View view) {
        this.activity.setSoundEnabled(!this.activity.settings.isRecordSound());
    }
}
