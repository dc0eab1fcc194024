package com.privetix.paidashi.presentation.recorderbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.mainmyvideo.MainMyVideoActivityTest;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.paidashicore.recorder.lollipop.RecordingSessionBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * A screen recording that begins behind the session's signature check (a test shadow
 * answers it as a build signed by the maker passes it): from the recorder bar's start button,
 * through the screen-capture consent, about 6 s recorded on the device stand-in (stubs), then the
 * stop button; the clip is saved and listed in my materials. Its own class: the check stays in
 * force in ScreenRecordingTest, and the bar is a process-wide singleton.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class, shadows = SignedScreenRecordingTest.ShadowSignedSession.class)
public class SignedScreenRecordingTest {

    /** Answers the session's signature check as a build signed by the maker passes it. */
    @Implements(RecordingSessionBase.class)
    public static class ShadowSignedSession {
        @Implementation
        protected void verifySignature() {
        }
    }

    @Test
    public void recordingFromTheBarSavesAClipOfTheRecordedLengthIntoMyMaterials() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecorderBarController controller = RecorderBarController.runLifecycle();
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
        shadowOf(Looper.getMainLooper()).idle();
        ScreenRecordingTest.Reports reports = new ScreenRecordingTest.Reports();
        double recorded;
        MvcEventBus.register(reports);
        try {
            controller.getBigView().startBtn.performClick();
            ScreenshotTest.grantCaptureConsent(app);
            // the session starts 500 ms later, on a background thread; then about 6 s are recorded
            for (int i = 0; i < 20 && !reports.types.contains("RecorderCallBackEvent_statuChange RECORDING"); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            long started = System.nanoTime();
            for (int i = 0; i < 60; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // the stop and the clip's saving run on the recorder's threads
            controller.getBigView().stopBtn.performClick();
            recorded = (System.nanoTime() - started) / 1e9;
            for (int i = 0; i < 100 && !reports.types.contains("RecorderCallBackEvent_statuChange STOPED"); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            MvcEventBus.unregister(reports);
            // the bar is a process-wide overlay: take it down before this test's window goes
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(reports.types.toString(), reports.types.contains("RecorderCallBackEvent_statuChange STOPED"));
        // the bar's capture button, hidden while recording, is back
        assertEquals(View.VISIBLE, controller.getBigView().captureBtn.getVisibility());
        File[] clips = AppDirs.getVideoDir().listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, clips.length);
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", clips[0].getPath()).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(probe.getInputStream(), StandardCharsets.UTF_8))) {
            assertEquals(recorded, Double.parseDouble(out.readLine()), 0.5);
        }
        // the next recording asks for the consent again: from Android 14 on, one is good for one projection only
        shadowOf(app).clearNextStartedActivities();
        PaidashiManager.getInstance().getRecorderManager().startRecording();
        Intent asked = null;
        for (int i = 0; i < 20 && asked == null; i++) {
            Thread.sleep(100);
            asked = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(AuthRecordActivity.class.getName(), asked == null ? null : asked.getComponent().getClassName());
        // my materials list it: a day header, then the video
        MainMyVideoActivity materials = Robolectric.buildActivity(MainMyVideoActivity.class,
                new Intent(app, MainMyVideoActivity.class).putExtra(MainMyVideoActivity.EXTRA_MASK,
                        MainMyVideoActivity.MODE_DEFAULT)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainMyVideoActivityTest.cell(materials, 2, 2);
    }
}
