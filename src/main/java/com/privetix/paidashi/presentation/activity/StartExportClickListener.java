package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashicore.application.event.StatisticsEvent;

class StartExportClickListener implements View.OnClickListener {
    final EditStoryV3Activity activity;

    StartExportClickListener(EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        // Hides the panels and records the statistic before the VIP panel opens. Playback is
        // paused first when it is running.
        activity.hidePanels();
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "start_export"));
        if(activity.playing){
            activity.pausePlayback();
        }
        DialogUtils.showVipPanel(activity, new StoryEditorCallback(this));
    }
}
