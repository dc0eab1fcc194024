/*
 * Reacts to screenshot results from the photo capture controller by changing the recorder bar
 * view's current panel and turning capture back on. onCaptureDone hides the panel, and
 * onPhotoSaved and onCaptureError both show it again and set captureEnabled back to true, so
 * either outcome ends the hidden state. A saved photo starts the add-asset animation, while a
 * failure shows a toast and posts a logger StatisticsEvent.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.util.Log;
import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.LabelPair;
import com.privetix.paidashicore.recorder.CapturePhotoController;

class BarCaptureCallback implements CapturePhotoController.CapturePhotoListener {
    final RecorderBarView view;

    BarCaptureCallback(RecorderBarView view) {
        this.view = view;
    }

    @Override
    public void onCaptureDone() {
        // currentPanel can be null, so every visibility change in this class is guarded.
        if (view.currentPanel != null) {
            view.currentPanel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPhotoSaved(String imagePath) {
        view.captureEnabled = true;
        Log.d("@@@@", "capturePhotoOnNeedRootOrShell  play 动画=" + (System.currentTimeMillis() / 1000));
        if (view.currentPanel != null) {
            view.currentPanel.setVisibility(View.VISIBLE);
        }
        // The shutter sound plays only while the session is ready; the asset animation plays
        // regardless.
        if (PaidashiManager.getInstance().isSessionReady()) {
            view.recordHelper.playShoot();
        }
        // false marks the asset as a photo, while RecordCallbackAdapter passes true for saved
        // videos.
        view.playAddAssetAnimation(imagePath, false);
    }

    @Override
    public void onCaptureError() {
        view.captureEnabled = true;
        if (view.currentPanel != null) {
            view.currentPanel.setVisibility(View.VISIBLE);
        }
        ToastUtil.showSuperToastAlt(PaidashiApp.getInstance().getAppContext(), "截图失败！");
        LabelPair labelPairs = new LabelPair();
        labelPairs.valueText = "103";
        labelPairs.keyText = "截图错误";
        // The pair carries the fixed value "103" and goes out through the MVC event bus as an
        // "onLoggerEvent" statistics event.
        MvcEventBus.post(new StatisticsEvent("onLoggerEvent", labelPairs));
    }
}
