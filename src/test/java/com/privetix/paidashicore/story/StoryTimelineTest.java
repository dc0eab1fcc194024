package com.privetix.paidashicore.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.HeadTimeVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The story timeline: card times from the clips' trunks, cutting a trunk, transfers between clips.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryTimelineTest {
    private StoryData story;
    private MediaClip video;
    private MediaClip photo;

    @Before
    public void setUp() {
        story = new StoryData();
        VideoClipVO videoVO = new VideoClipVO();
        videoVO.setDuration(10000);
        video = new MediaClip(null, videoVO);
        // plays 0..4000 and 6000..10000 of the video
        video.addTrunks(Arrays.asList(new TrunkVO(6000, 10000), new TrunkVO(0, 4000)));
        PhotoClipVO photoVO = new PhotoClipVO();
        photoVO.setDuration(3000);
        photo = new MediaClip(null, photoVO);
        photo.addTrunk(new TrunkVO(0, 3000));
        story.addMediaClip(video);
        story.addMediaClip(photo);
    }

    @Test
    public void cardTimesFollowTheTrunksAndCuts() {
        assertEquals(0, video.getTrunk(0).getBeginTime());
        assertEquals(1, photo.getIndex());
        assertEquals(11000, ClipTimeUtil.getDuration(story, true));

        HeadTimeVO head = ClipTimeUtil.cardTime2HeadTime(story, 5000);
        assertEquals(0, head.mIndex);
        assertEquals(7000, head.mTime);
        assertEquals(9000, ClipTimeUtil.headTime2CardTime(story, new HeadTimeVO(1, 1000)));

        // a subtitle placed at card time 9000 keeps its place in the photo when the video is cut
        Addon subtitle = new Addon(Addon.TYPE_SUBTITLE, new SubtitleAddonInfo("hi", 0, 20));
        subtitle.setBeginTime(9000, story);
        subtitle.setEndTime(10000, story);
        story.addAddon(subtitle);
        assertEquals(1, subtitle.getClipIndex());
        assertEquals(1000, subtitle.getClipTime());

        assertTrue(video.updateTrunk(0, 0, 2000));
        assertEquals(9000, ClipTimeUtil.getDuration(story, true));
        subtitle.updateHeadTime2CardTime(story);
        assertEquals(7000, subtitle.getBeginTime());
        assertEquals(8000, subtitle.getEndTime());
        assertEquals(1000, subtitle.getLength());
    }

    @Test
    public void transferJoinsTwoClipsUntilRemoved() {
        TransferVO transfer = new TransferVO();
        transfer.setType(4);
        story.addTrans_2(transfer, 0);

        assertSame(transfer, video.getAfterTransferVO());
        assertSame(transfer, photo.getPreTransferVO());
        assertTrue(video.getTrunk(0).isAfterTrans());
        assertTrue(photo.getTrunk(0).isPreTrans());
        assertEquals(0, story.getTransPosition(transfer));

        // no clip after the last one: nothing is linked
        story.addTrans_2(new TransferVO(), 1);
        assertEquals(1, story.getTransCount());

        transfer.setSrcPosition(0);
        assertTrue(story.removeTrans_2(transfer));
        assertNull(video.getAfterTransferVO());
        assertNull(photo.getPreTransferVO());
        assertFalse(video.getTrunk(0).isAfterTrans());
        assertEquals(0, story.getTransCount());
    }
}
