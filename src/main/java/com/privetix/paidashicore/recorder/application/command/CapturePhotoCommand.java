/*
 * Takes a screenshot when execute sees a CapturePhotoEvent of the capture type. When a system
 * property check or CaptureSupportChecker allows it, a PngSnapshotSaver writes a PNG and reports
 * to PhotoCaptureCallback; otherwise a ScreenShotCapturer started from a projection grant reports
 * to CapturePhotoListener. A grant that is not yet held arrives later through onEvent, so the
 * constructor registers the command on MvcEventBus. Both callbacks end the command through
 * succeedWith or fail.
 */
package com.privetix.paidashicore.recorder.application.command;

import android.annotation.TargetApi;
import android.content.Intent;
import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.utils.SystemPropertyReader;
import com.privetix.paidashi.media.PngSnapshotSaver;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.paidashicore.recorder.lollipop.CaptureHelper;
import com.privetix.paidashicore.recorder.lollipop.ScreenShotCapturer;
import com.privetix.paidashicore.recording.DisplayRotation;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * @see AuthRecordActivity
 */
public class CapturePhotoCommand extends BaseRecorderCommand {

    private static final String TAG2 = "CapturePhotoCommand";
    private static final String SCREEN_SHOT = "screenShot";

    @Inject
    DisplayRotation captureConfig;
    private PngSnapshotSaver screenshotTaker;
    private ScreenShotCapturer screenCaptureSession;

    public CapturePhotoCommand() {
        MvcEventBus.register(this);
    }

    @Override
    public void onStart() {
        // captureWithRootOrShell and both result callbacks read captureConfig, which only this
        // injection fills.
        recorderComponent.inject(this);
    }

    @Override
    protected void execute() {
        if ("CaptruePhotoEvent_capture_photo".equals(((CapturePhotoEvent) request).getType())) {
            capturePhoto();
        }
    }

    private void capturePhoto() {
        try {
            SystemPropertyReader reader = SystemPropertyReader.getInstance();
            // When the key is present the shell path is taken without asking
            // CaptureSupportChecker; an IOException while reading is only printed and falls
            // through to that check.
            if (reader.containsKey("ro.yunos.device.cpu")) {
                captureWithRootOrShell();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (CaptureSupportChecker.isScreenCaptureSupported(packageContext)) {
            captureWithRootOrShell();
        } else {
            captureWithProjection();
        }
    }

    private void captureWithRootOrShell() {
        // When canRecord returns false nothing is captured and no event is posted.
        if (canRecord()) {
            Log.d("@@@@", "capturePhotoOnNeedRootOrShell  start=" + System.currentTimeMillis() / 1000);
            int rotationDegrees = captureConfig.getRotationDegrees();
            // The millisecond clock names the file, so a capture at time 1500 is saved as the
            // photo directory plus /1500.png.
            String tempName = String.valueOf(System.currentTimeMillis());
            String photoSavePath = AppDirs.getPhotoDir() + File.separator + tempName
                    + ".png";
            // One saver is kept across captures and only its rotation is refreshed, so each
            // capture uses the current display rotation.
            if (screenshotTaker == null) {
                screenshotTaker = new PngSnapshotSaver(100, rotationDegrees);
            } else {
                screenshotTaker.setRotation(rotationDegrees);
            }

            MvcEventBus.post(new CapturePhotoCallBackEvent("1", 0));
            screenshotTaker.start(photoSavePath, new PhotoCaptureCallback(this, photoSavePath));
        }
    }

    @TargetApi(21)
    private void captureWithProjection() {
        int resultCode = CaptureHelper.secondaryResultCode;
        Intent data = CaptureHelper.secondaryResultData;

        // A nonzero code with data means an earlier grant is kept. Otherwise AuthRecordActivity
        // asks for it, and the answer returns as an AuthEvent with SCREEN_SHOT as its message.
        if (resultCode != 0 && data != null) {
            // reuse the projection permission granted earlier
            startScreenCaptureSession(resultCode, data);
        } else {
            AuthRecordActivity.start(packageContext, SCREEN_SHOT, false);
        }
    }

    public void onEvent(AuthEvent event) {
        // Only answers tagged SCREEN_SHOT are handled; a zero result code counts as a refusal and
        // only shows a toast asking the user to tap the start button.
        if (SCREEN_SHOT.equals(event.getMessage())) {
            if (event.getResultCode() != 0) {
                // The session is started one second later on the UI thread through
                // AuthEventRunnable.
                ThreadUtils.postOnUiDelayed(new AuthEventRunnable(this, event), 1000);
            } else {
                ToastUtil.showSuperToastAlt(packageContext, "点击\"立即开始\"才能截屏");
            }
        }
    }

    void startScreenCaptureSession(int resultCode, Intent data) {
        // The session and its listener are built once, from the first grant; later calls reuse it
        // and ignore the new resultCode and data.
        if (screenCaptureSession == null) {
            screenCaptureSession = new ScreenShotCapturer(packageContext, resultCode, data);
            screenCaptureSession.setListener(new CapturePhotoListener(this));
        }
        screenCaptureSession.start();

    }
}
