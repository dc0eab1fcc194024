/*
 * Receives recorder callbacks and mirrors them onto the recorder bar view. Elapsed time goes to
 * the timer text and to a RecordEvent broadcast, and status changes update the view's status.
 * Saved or failed videos lead to an animation, a toast or a logger event. onTimeChange also stops
 * recording once the app reports the duration as too long.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.support.annotation.NonNull;

import com.privetix.aprsdk.StringUtil;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.application.event.RecordEvent;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.LabelPair;
import com.privetix.paidashicore.recorder.RecorderController.RecorderListener;
import com.privetix.protocol.paidashi.data.RecorderStatus;

class RecordCallbackAdapter implements RecorderListener {
    final RecorderBarView view;

    RecordCallbackAdapter(RecorderBarView view) {
        this.view = view;
    }

    @Override
    public void onVideoSaved(String name, String videoPath, int videoType, int videoId) {
        // A saved video is animated only when its file exists, and otherwise a logger event and a
        // toast report it.
        if (FileUtils.exists(videoPath)) {
            // true marks the asset as a video, unlike the photo path in BarCaptureCallback.
            view.playAddAssetAnimation(videoPath, true);
        } else {
            LabelPair labelPairs = new LabelPair();
            labelPairs.valueText = "99";
            labelPairs.keyText = "视频没有生成缩略图";
            MvcEventBus.post(new StatisticsEvent("onLoggerEvent", labelPairs));
            ToastUtil.showSuperToastAlt(PaidashiApp.getInstance().getAppContext(), "缩略图生成失败！");
        }
    }

    @Override
    public void onVideoSaveFail(int videoType) {
        ToastUtil.showSuperToastAlt(PaidashiApp.getInstance().getAppContext(), "录像保存失败！");
        LabelPair labelPairs = new LabelPair();
        labelPairs.valueText = "107";
        labelPairs.keyText = "录屏错误";
        MvcEventBus.post(new StatisticsEvent("onLoggerEvent", labelPairs));
    }

    @Override
    public void onTimeChange(@NonNull int t, int videoId) {
        view.tickCount = t;
        String display = TimeFormatter.format(view.tickCount);
        // An empty formatted string leaves the previous time text in place, though tickCount is
        // still updated and broadcast.
        if (!StringUtil.isEmpty(display)) {
            view.timeWatch.setText(display);
        }
        // 广播
        MvcEventBus.post(new RecordEvent("time_change", view.tickCount));

        // When the app judges t too long, fullscreen is set before the view's stopRecording is
        // called.
        if (PaidashiApp.getInstance().isRecordTooLong(t)) {
            view.fullscreen = true;
            view.stopRecording();
        }
    }

    @Override
    public void onStatusChange(final int v, RecorderStatus s, int videoId) {
        view.status = s;
        view.tickCount = v;
        // 广播
        MvcEventBus.post(new RecordEvent("time_change", view.tickCount));

        // The view is redrawn and flagged for relayout only once it is laid out, and otherwise
        // just the status and tickCount fields are stored.
        if (view.isLaidOut()) {
            view.updateStatus(view.status);
            view.needsRelayout = true;
        }

        // A CANCEL status also shows a toast, whether or not the view was laid out.
        if (view.status.equals(RecorderStatus.CANCEL)) {
            ToastUtil.showSuperToastAlt(PaidashiApp.getInstance().getAppContext(), "不足5秒，自动丢弃");
        }
    }
}
