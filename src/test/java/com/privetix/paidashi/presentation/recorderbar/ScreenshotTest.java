package com.privetix.paidashi.presentation.recorderbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.mainmyvideo.MainMyVideoActivityTest;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * A screenshot from the recorder bar's capture button, through the screen-capture
 * consent and the projection path, on the device stand-in (stubs). Its own class: the bar is a
 * process-wide singleton.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class ScreenshotTest {

    @Test
    public void captureButtonSavesAScreenshotAsAPngListedInMyMaterials() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecorderBarController controller = RecorderBarController.runLifecycle();
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
        shadowOf(Looper.getMainLooper()).idle();
        try {
            controller.getBigView().captureBtn.performClick();
            // the first screenshot asks for the screen-capture consent (on a background thread)
            grantCaptureConsent(app);
            // the capture starts 1 s later; its frame is saved on the capture's own threads
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            // the bar is a process-wide overlay: take it down before this test's window goes
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }

        File[] shots = AppDirs.getPhotoDir().listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".png"));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(shots[0])) {
            assertEquals(4, in.read(head));
        }
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
        // my materials list it: a day header, then the photo
        MainMyVideoActivity materials = Robolectric.buildActivity(MainMyVideoActivity.class,
                new Intent(app, MainMyVideoActivity.class).putExtra(MainMyVideoActivity.EXTRA_MASK,
                        MainMyVideoActivity.MODE_DEFAULT)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainMyVideoActivityTest.cell(materials, 2, 3);
    }

    /**
     * Waits for the screen-capture consent screen that the recorder opens, and plays the user's OK: the system's
     * answer carries the projection's token.
     */
    static void grantCaptureConsent(Application app) throws InterruptedException {
        Intent ask = null;
        for (int i = 0; i < 50 && ask == null; i++) {
            Thread.sleep(100);
            ask = shadowOf(app).getNextStartedActivity();
        }
        AuthRecordActivity consent = Robolectric.buildActivity(AuthRecordActivity.class, ask).setup().get();
        Bundle token = new Bundle();
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        shadowOf(consent).receiveResult(shadowOf(consent).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtras(token));
    }
}
