package com.privetix.paidashi.presentation.recorderbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.AppGraph;
import com.privetix.protocol.paidashi.event.NotificationRecorderBarEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The camera picture-in-picture of the recorder bar, in a host: SHOW_PIP puts the front
 * camera's preview in an overlay window, its first frame tells the host "show_bar_pip"; HIDE_PIP
 * takes the windows down and tells the host "hide_bar_pip". Without the camera permission no
 * window opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PipOverlayTest {

    /** What reaches the host about the bar. */
    public static class Host {
        final List<String> bar = new ArrayList<>();

        public void onEvent(NotificationRecorderBarEvent event) {
            bar.add(event.getType());
        }
    }

    private final Host host = new Host();

    @Before
    public void setUp() {
        AppGraph.startInHost();
        PrivetixBus.register(host);
    }

    @After
    public void tearDown() {
        PrivetixBus.unRegister(host);
    }

    private static void post(String type) {
        MvcEventBus.post(new RecorderBarEventInternal(type));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showPipOpensTheFrontCameraInAnOverlayAndHidePipClosesIt() throws Exception {
        RecorderBarController controller = RecorderBarController.runLifecycle();
        CameraPreview preview = controller.cameraPreview;

        post(RecorderBarEventInternal.SHOW_PIP);
        assertEquals("没有摄像头权限, 请确认打开相关权限", ShadowToast.getTextOfLatestToast());
        assertNull(controller.floatHelper.getBubbleView());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        post(RecorderBarEventInternal.SHOW_PIP);
        assertSame(preview, controller.floatHelper.getBubbleView());
        assertTrue(preview.isAttachedToWindow());
        assertTrue(controller.pipProxyView.isAttachedToWindow());
        assertEquals(View.INVISIBLE, controller.pipProxyView.getVisibility());

        // the window's surface comes up: the camera opens off the main thread, then previews
        preview.surfaceCreated(preview.surfaceHolder);
        for (int i = 0; i < 200 && (preview.camera == null || !shadowOf(preview.camera).isPreviewing()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(preview.camera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(preview.camera).isPreviewing());
        shadowOf(preview.camera).invokePreviewCallback(new byte[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.pipProxyView.getVisibility());

        post(RecorderBarEventInternal.HIDE_PIP);
        assertNull(controller.floatHelper.getBubbleView());
        assertFalse(preview.isAttachedToWindow());
        assertFalse(controller.pipProxyView.isAttachedToWindow());
        assertEquals(Arrays.asList("show_bar_pip", "hide_bar_pip"), host.bar);
    }
}
