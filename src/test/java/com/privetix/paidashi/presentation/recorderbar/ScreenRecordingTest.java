package com.privetix.paidashi.presentation.recorderbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A screen recording from the recorder bar's start button, through the screen-capture
 * consent to the projection session, on the device stand-in (stubs). The session's signature check
 * stays in force: a build that isn't signed by the maker records nothing, and the recorder reports
 * that the video could not be saved. Its own class: the bar is a process-wide singleton.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class ScreenRecordingTest {

    /** Sees what the recorder reports. */
    public static class Reports {
        final List<String> types = new ArrayList<>();

        public void onEvent(RecorderCallBackEvent event) {
            types.add(event.getType() + (event.getStatus() == null ? "" : " " + event.getStatus()));
        }
    }

    @Test
    public void unsignedBuildsRecordingFromTheBarFailsAndSavesNoClip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecorderBarController controller = RecorderBarController.runLifecycle();
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
        shadowOf(Looper.getMainLooper()).idle();
        Reports reports = new Reports();
        MvcEventBus.register(reports);
        try {
            controller.getBigView().startBtn.performClick();
            // the first recording asks for the screen-capture consent
            ScreenshotTest.grantCaptureConsent(app);
            // the session starts 500 ms later, on a background thread
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            MvcEventBus.unregister(reports);
            // the bar is a process-wide overlay: take it down before this test's window goes
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }

        // it never records: the start is cancelled and the save reported failed
        assertEquals(Arrays.asList("RecorderCallBackEvent_statuChange CANCEL",
                RecorderCallBackEvent.VIDEO_SAVE_FAIL_TYPE), reports.types);
        String[] clips = AppDirs.getVideoDir().list();
        assertEquals(0, clips == null ? 0 : clips.length);
    }
}
