package com.privetix.paidashi.presentation.editorv2;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.editorv2.newversion.EditorTimeSlider3_2;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's timeline over a story's clips: strip items at the clips' times, track items over
 * time ranges, and a cut that splits a clip's bounds. The story is the model alone (its player
 * needs the native engine); the items are made from it as the editor screen makes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class TimelineLayoutTest {

    private static MediaItem itemFor(Activity activity, MediaClip clip) {
        MediaItem item = new MediaItem();
        item.setClip(clip.getClipVO());
        item.setClipType(clip.getClipVO().getType());
        item.setUnitWidth((int) DensityUtils.getDefaultUnitWidth(activity));
        item.trunk = clip.getTrunk(0);
        return item;
    }

    private static MediaItem itemFor(Activity activity, AbsClipVO clip, TrunkVO trunk) {
        MediaItem item = new MediaItem();
        item.setClip(clip);
        item.setClipType(clip.getType());
        item.setUnitWidth((int) DensityUtils.getDefaultUnitWidth(activity));
        item.trunk = trunk;
        return item;
    }

    private static void layOut(EditorTimeSlider3_2 slider) {
        slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 1080, 600);
    }

    /** Strip pixel of the left edge of the laid-out child at an adapter position. */
    private static int childStart(EditorTimeSlider3_2 slider, int position) {
        RecyclerView strip = slider.getRecyclerView();
        View child = strip.getLayoutManager().findViewByPosition(position);
        return child.getLeft() - strip.getPaddingLeft();
    }

    @Test
    public void clipsLayOutAtTheirTimesAndACutSplitsTheBounds() {
        TimelineZoom.setScale(20);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditorTimeSlider3_2 slider = new EditorTimeSlider3_2(activity);

        StoryData story = new StoryData();
        VideoClipVO videoVO = new VideoClipVO();
        videoVO.setPath("/sdcard/clip.mp4");
        videoVO.setDuration(10000);
        MediaClip video = new MediaClip(null, videoVO);
        video.addTrunk(new TrunkVO(2000, 8000));
        PhotoClipVO photoVO = new PhotoClipVO();
        photoVO.setPath("/sdcard/shot.jpg");
        photoVO.setDuration(3000);
        MediaClip photo = new MediaClip(null, photoVO);
        photo.addTrunk(new TrunkVO(0, 3000));
        story.addMediaClip(video);
        story.addMediaClip(photo);
        List<MediaItem> items = new ArrayList<>();
        for (MediaClip clip : story.getMediaList()) {
            items.add(itemFor(activity, clip));
        }
        slider.setMediaItems(items);
        slider.setCurrentMode(TrackType.SUBTITLE);
        layOut(slider);

        int gap = slider.getSpacing();
        // 6000 ms of video at 20 ms a pixel, then the photo after one gap
        assertEquals(9000, slider.getTotalDuration());
        assertEquals(0, childStart(slider, 0));
        assertEquals(300 + gap, childStart(slider, 1));
        assertEquals(300 + gap + 50, slider.getPixelFromTime(7000));
        assertEquals(1, slider.getMediaIndexAtTime(6001));
        assertEquals(7000, slider.getTimeFromPixel(300 + gap + 50));

        // a subtitle track item over 1000..7000 spans from inside the video into the photo
        TrackItem subtitle = slider.createTrackItem(1000, 7000, TrackType.SUBTITLE);
        assertEquals(50f, subtitle.left, 0f);
        assertEquals(300 + gap, subtitle.width, 0f);

        // the editor's cut at card time 2000: the video becomes 2000..4000 and 4000..8000
        TrunkVO trunk = video.getTrunk(0);
        MediaItem first = itemFor(activity, videoVO, new TrunkVO(trunk.getBeginTime(), 4000));
        MediaItem second = itemFor(activity, videoVO, new TrunkVO(4000, trunk.getEndTime()));
        slider.replaceMediaItem(0, first);
        slider.insertMediaItem(second, 1);
        layOut(slider);

        assertEquals(3, slider.getMediaItems().size());
        assertEquals(9000, slider.getTotalDuration());
        assertEquals(0, childStart(slider, 0));
        assertEquals(100 + gap, childStart(slider, 1));
        assertEquals(300 + 2 * gap, childStart(slider, 2));
        assertEquals(0, slider.getMediaIndexAtTime(2000));
        assertEquals(1, slider.getMediaIndexAtTime(2001));
        // a time in the photo now lies one more gap to the right
        assertEquals(300 + 2 * gap + 50, slider.getPixelFromTime(7000));
    }

    @Test
    public void aTransitionTappedAfterAClipWentInFrontOfItIsAtItsNewJunction() {
        TimelineZoom.setScale(20);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditorTimeSlider3_2 slider = new EditorTimeSlider3_2(activity);
        PhotoClipVO photoVO = new PhotoClipVO();
        photoVO.setPath("/sdcard/shot.jpg");
        photoVO.setDuration(3000);
        List<MediaItem> items = new ArrayList<>();
        items.add(itemFor(activity, photoVO, new TrunkVO(0, 3000)));
        items.add(itemFor(activity, photoVO, new TrunkVO(0, 3000)));
        slider.setMediaItems(items);
        slider.setCurrentMode(TrackType.TRANSITION);
        layOut(slider);

        // a clip goes in first, so the former second clip is now the third
        slider.insertMediaItem(itemFor(activity, photoVO, new TrunkVO(0, 3000)), 0);
        layOut(slider);
        slider.getRecyclerView().getLayoutManager().findViewByPosition(2).findViewById(R.id.fl_transfer).performClick();

        // the playhead goes to the third clip's end (9000 ms), 2 s back, plus 10 ms
        assertEquals(7010, slider.getCurrentTime());
    }
}
