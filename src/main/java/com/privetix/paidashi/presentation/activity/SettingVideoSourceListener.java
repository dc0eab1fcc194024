/*
 * Receives the chosen video source from VideoSouceView and applies it on the setting screen.
 */
package com.privetix.paidashi.presentation.activity;

class SettingVideoSourceListener implements com.privetix.paidashi.presentation.component.VideoSouceView.VideoSourceListener{
    final com.privetix.paidashi.presentation.activity.SettingActivity activity;

    SettingVideoSourceListener(com.privetix.paidashi.presentation.activity.SettingActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void onSourceSelected(int source)
    {
        // The source is stored first, the label then shows the same value, and only then is the
        // activity's dialog closed.
        this.activity.settings.setVideoSourceType(source);
        this.activity.updateVideoSourceLabel(source);
        this.activity.dialog.dismiss();
    }
}
