package com.privetix.paidashi.presentation.mainmyvideo;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;

import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.media.TestVideo;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.helper.RotationHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

/**
 * Importing a gallery video from the real start: the import screen lists it, and on import the
 * app's converter (conv, installed at the start) probes the file for its rotation, which the new
 * clip keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PaiApplication.class)
public class ImportVideoProbeTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void theImportedClipKeepsTheProbedRotation() throws Exception {
        TestVideo.awaitMediaSetup();
        File video = new File(temp.getRoot(), "clip.mp4");
        // ffmpeg 5.1 stores this tag the other way round: the file shows turned 90° clockwise,
        // as a phone's portrait clip does
        TestVideo.ffmpeg("-i", TestVideo.make(temp.getRoot(), "camera.mp4").getPath(), "-c", "copy",
                "-metadata:s:v", "rotate=270", video.getPath());
        // the device's media retriever, which the gallery scan reads length and size from
        DataSource source = DataSource.toDataSource(video.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_VIDEO_HEIGHT, "240");
        ImportMaterialActivityTest.Gallery.videos.add(video.getPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(ImportMaterialActivityTest.Gallery.class, MediaStore.AUTHORITY);

        ImportMaterialActivity activity =
                Robolectric.buildActivity(ImportMaterialActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView);
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.checkBox).performClick();
        activity.findViewById(R.id.tv_import).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        List<VideoClipVO> clips = StoryAssetCenter.getInstance().getVideoByPath(video.getPath());
        assertEquals(1, clips.size());
        assertEquals(RotationHelper.degreeToGravity(90) + ",0", clips.get(0).getOrientationData());
    }
}
