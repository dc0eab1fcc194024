package com.privetix.paidashi.presentation.activity;

class SettingWatermarkClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingWatermarkClick(com.privetix.paidashi.presentation.activity.SettingActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view)
    {
        // Flips the logo setting from its stored value; the clicked view's state is not consulted.
        boolean value = !this.activity.settings.isWaterMark();
        this.activity.setLogoEnabled(value);
    }
}
