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
        // Prepares the export and records the statistic before the VIP panel opens. Playback is
        // stopped first only while publishing.
        activity.prepareExport();
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "start_export"));
        if(activity.publishing){
            activity.stopPlayback();
        }
        DialogUtils.showVipPanel(activity, new StoryEditorCallback(this));
    }
}
