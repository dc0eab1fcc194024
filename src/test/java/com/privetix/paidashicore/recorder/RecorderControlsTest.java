package com.privetix.paidashicore.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.media.projection.MediaProjectionManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashicore.recorder.application.command.ScreenRecorderCommand;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.protocol.paidashi.data.RecorderStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What controls a recording besides the bar: the screen-capture consent, the notification
 * buttons, and the pauses on phone calls and screen-off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class RecorderControlsTest {

    /** Sees the requests on their way to the recorder commands, and the consent answers. */
    public static class Seen {
        final List<String> recorder = new ArrayList<>();
        final List<String> captures = new ArrayList<>();
        final List<AuthEvent> auth = new ArrayList<>();

        public void onEvent(RecorderEvent event) {
            recorder.add(event.getType());
        }

        public void onEvent(CapturePhotoEvent event) {
            captures.add(event.getType());
        }

        public void onEvent(AuthEvent event) {
            auth.add(event);
        }

        public void onEvent(CapturePhotoCallBackEvent event) {
            captures.add(event.getType());
        }
    }

    private final Seen seen = new Seen();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MvcEventBus.register(seen);
    }

    @After
    public void tearDown() {
        MvcEventBus.unregister(seen);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedCaptureConsentIsRelayedAndTheUserIsTold() {
        // a screenshot without an earlier grant asks for the consent
        MvcEventBus.execute(new CapturePhotoEvent(CapturePhotoEvent.CAPTURE_PHOTO_TYPE));
        Intent start = shadowOf(app).getNextStartedActivity();
        AuthRecordActivity screen = Robolectric.buildActivity(AuthRecordActivity.class, start).setup().get();

        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        Intent consent = ((MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                .createScreenCaptureIntent();
        assertEquals(consent.getComponent(), asked.intent.getComponent());

        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        AuthEvent answer = seen.auth.get(seen.auth.size() - 1);
        assertEquals(AuthEvent.TYPE_2, answer.getType());
        assertEquals("screenShot", answer.getMessage());
        assertEquals(Activity.RESULT_CANCELED, answer.getResultCode());
        assertTrue(screen.isFinishing());
        assertTrue(AppGraph.shownTexts().contains("点击\"立即开始\"才能截屏"));
    }

    @Test
    public void notificationButtonsDriveTheRecorder() {
        ShadowSettings.setCanDrawOverlays(true);
        RecorderBarController.runLifecycle();
        // the bar is up while the notification shows
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
        String action = "com.privetix.paidashi.notification.controler";
        try {
            send(new Intent(action).putExtra("type", "start"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            send(new Intent(action).putExtra("type", "pause"));
            send(new Intent(action).putExtra("type", "resume"));
            // a stop within 2 s of the start is ignored
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            send(new Intent(action).putExtra("type", "stop"));
            send(new Intent(action).putExtra("type", "capture"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            shadowOf(app).clearNextStartedActivities();
            send(new Intent(action).putExtra("type", "work"));
        } finally {
            // the bar is a process-wide overlay: take it down before this test's window goes
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList(RecorderEvent.START_TYPE, RecorderEvent.PAUSE_TYPE,
                RecorderEvent.RESUME_TYPE, RecorderEvent.STOP_TYPE), seen.recorder);
        assertEquals(Arrays.asList(CapturePhotoEvent.CAPTURE_PHOTO_TYPE), seen.captures);
        Intent works = shadowOf(app).getNextStartedActivity();
        assertEquals(MainMyVideoActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(1, works.getIntExtra("mask", 0));
    }

    @Test
    public void aRecordingIsRefusedWhileTheStorageHasLessThan100M() {
        // 40 KB free: the bar's start (RecorderBarView) asks the recorder, which says 内存不足100M and starts nothing
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 10, 10);
        assertFalse(PaidashiManager.getInstance().getRecorderManager().startRecording());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.recorder.isEmpty());
    }

    @Test
    public void callsPauseTheRecordingAndHangingUpResumesIt() {
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        seen.recorder.clear();

        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));

        assertEquals(Arrays.asList(RecorderEvent.PAUSE_TYPE, RecorderEvent.PAUSE_TYPE,
                RecorderEvent.RESUME_TYPE, RecorderEvent.PAUSE_TYPE), seen.recorder);
    }

    @Test
    public void screenOffPausesAndScreenOnResumes() {
        ScreenRecorderCommand command = new ScreenRecorderCommand();
        // a paused recording: the native recorder cannot start one here
        ReflectionHelpers.setField(command, "status", RecorderStatus.PAUSED);
        RecorderController recorder = PaidashiManager.getInstance().getRecorderManager();

        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(RecorderStatus.RECORDING, recorder.getStatus());
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(RecorderStatus.PAUSED, recorder.getStatus());
    }

    /**
     * The media server that the root or temporary authorisation starts on the device: its capture
     * port (42389) only accepts; its control port (42388) answers the frame size, a 32x48 RGBA
     * frame's status and the frame's bytes.
     */
    private static ServerSocket mediaServer(int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", port));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    DataInputStream in = new DataInputStream(client.getInputStream());
                    DataOutputStream out = new DataOutputStream(client.getOutputStream());
                    for (int command; (command = in.read()) != -1; out.flush()) {
                        if (command == 0x40) {
                            out.writeInt(1);
                        } else if (command == 0x14) {
                            out.write("32 48 32 128 0 1 0 1\0".getBytes(StandardCharsets.US_ASCII));
                        } else if (command == 0x15) {
                            out.write(new byte[32 * 48 * 4]);
                        }
                    }
                } catch (IOException closed) {
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    @Test
    public void aScreenshotThroughTheAuthorisedMediaServerIsSaved() throws Exception {
        // MIUI takes screenshots from the media server once it runs
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V8");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (ServerSocket control = mediaServer(42388); ServerSocket capture = mediaServer(42389)) {
            MediaEnvironment.detectHardwareCodecs();
            MvcEventBus.execute(new CapturePhotoEvent(CapturePhotoEvent.CAPTURE_PHOTO_TYPE));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ShadowSystemProperties.reset();
        }
        assertEquals(1, AppDirs.getPhotoDir().listFiles().length);
        assertEquals(Arrays.asList(CapturePhotoEvent.CAPTURE_PHOTO_TYPE, CapturePhotoCallBackEvent.CAPTURE_DONE_TYPE,
                CapturePhotoCallBackEvent.CAPTURE_SUCCESS_TYPE), seen.captures);
    }
}
