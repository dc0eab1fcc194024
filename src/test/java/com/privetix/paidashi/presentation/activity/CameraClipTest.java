package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.meditor.EditorSurfaceView;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * The custom camera on the engine stand-in: the record button starts and stops a recording; one of 5 s or
 * more becomes a clip in My materials, a shorter one leaves nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class CameraClipTest {

    /** Runs the main looper and the recorder's own timer threads side by side for ms. */
    private static void runFor(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static ActivityController<CameraActvity> openCamera() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<CameraActvity> camera = Robolectric.buildActivity(CameraActvity.class).setup();
        runFor(1000);
        return camera;
    }

    @Test
    public void aRecordingOfSixSecondsLeavesTheClipItsThumbnailAndItsRow() throws Exception {
        ActivityController<CameraActvity> camera = openCamera();
        View record = camera.get().findViewById(R.id.btn_camera);
        record.performClick();
        runFor(6500);
        assertTrue(camera.get().findViewById(R.id.txt_time).isShown());
        assertEquals(R.drawable.icon_camera_stop, shadowOf(record.getBackground()).getCreatedFromResId());
        record.performClick();
        runFor(2000);

        List<VideoClipVO> clips = StoryAssetCenter.getInstance().getVideos(0, 10);
        assertEquals(1, clips.size());
        VideoClipVO clip = clips.get(0);
        assertTrue(new File(clip.getPath()).isFile());
        assertTrue(new File(clip.getThumb()).isFile());
        assertTrue(clip.getDuration() >= 6000 && clip.getDuration() < 8000);
        assertEquals(3, clip.getSourceFrom());
        assertEquals(R.drawable.icon_camera_reconrd_start, shadowOf(record.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aRecordingUnderFiveSecondsLeavesNoClip() throws Exception {
        View record = openCamera().get().findViewById(R.id.btn_camera);
        record.performClick();
        runFor(2500);
        record.performClick();
        runFor(2000);

        assertEquals(0, StoryAssetCenter.getInstance().getVideos(0, 10).size());
        assertEquals(0, AppDirs.getVideoDir().listFiles(File::isFile).length);
    }

    @Test
    public void aSecondCameraScreenTakesTheEnginesViewFromTheFirst() throws Exception {
        openCamera();
        CameraActvity second = openCamera().get();
        assertTrue(((ViewGroup) second.findViewById(R.id.preview_container)).getChildAt(0) instanceof EditorSurfaceView);
    }
}
