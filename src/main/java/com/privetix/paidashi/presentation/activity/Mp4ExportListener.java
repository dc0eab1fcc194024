/*
 * Handles video export events for the story editor. cancelExport is called first on completion and
 * on failure. Success also posts an export statistic that carries the story duration, then shows a
 * popup naming the Movies folder. Progress from the engine is shown on the export panel unchanged.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.meditor.Director;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.story.util.VideoMaker;

class Mp4ExportListener implements VideoMaker.VideoMakerListener {
    final EditStoryV3Activity activity;

    Mp4ExportListener(final EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.cancelExport();
        Bundle bundle = new Bundle();
        bundle.putInt("duration", activity.story.getStoryData().getDuration()); // 时长
        // The bundle sends the duration under the key duration, along with the event name
        // export_success.
        MvcEventBus.post(new StatisticsEvent("export_success", bundle));
        // The callback passed here does nothing when the popup is cancelled.
        DialogUtils.showPopup(activity, "成功导出作品到本地" + Environment.DIRECTORY_MOVIES + "目录", false, true, new Mp4ExportDialogCallback(this));
    }

    @Override
    public void onProgress() {
        int progress = Director.shareDirector().getProgress();
        // Here the integer progress goes to the panel as is, with none of the rescaling the GIF
        // export uses.
        activity.exportProgressPanel.setProgress(progress);
        Log.d(EditStoryV3Activity.TAG, "导出视频进度::::::::::" + progress);
    }

    @Override
    public void onFailed(String error) {
        activity.cancelExport();
    }
}
