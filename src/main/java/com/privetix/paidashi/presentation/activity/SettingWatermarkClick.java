package com.privetix.paidashi.presentation.activity;

class SettingWatermarkClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingWatermarkClick(com.privetix.paidashi.presentation.activity.SettingActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view)
    {
        // The sound button: flips the sound setting from its stored value.
        this.activity.setSoundEnabled(!this.activity.settings.isRecordSound());
    }
}
