package com.privetix.paidashicore.story.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The work database (ORMLite on SQLite) keeps a work with its clips and their trunks and finds
 * them again by work, clip and publish state.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryWorkCenterTest {

    @Test
    public void savesAndQueriesWorksClipsAndTrunks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDirs.init(app);
        PaidashiManager.getInstance().initializeObjectGraph(app, app);
        StoryWorkCenter center = new StoryWorkCenter();

        VideoWork work = new VideoWork();
        work.setTitle("my work");
        center.createOrUpdateWork(work);
        int workId = work.getWorkId();
        assertTrue(workId > 0);

        VideoClipVO clip = new VideoClipVO();
        clip.setPath("/sdcard/clip.mp4");
        clip.setDuration(10000);
        clip.setOrientationData("80,0");
        List<TrunkVO> trunks = Arrays.asList(new TrunkVO(0, 4000), new TrunkVO(6000, 9000));
        center.saveMediaClip(clip, workId, 0, trunks);

        List<AbsClipVO> clips = center.getMediaClipVOs(workId);
        assertEquals(1, clips.size());
        assertEquals("/sdcard/clip.mp4", clips.get(0).getPath());
        assertEquals(1, clips.get(0).getType());

        List<TrunkVO> stored = center.getMediaClipTrunks(workId, clip.getId(), 1, 0);
        assertEquals(2, stored.size());
        int total = 0;
        for (TrunkVO trunk : stored) {
            assertEquals(workId, trunk.getWorkId());
            total += trunk.getDuration();
        }
        assertEquals(7000, total);

        work.setState(7);
        center.createOrUpdateWork(work);
        IWork loaded = center.getWorkByWorkId(workId, 1);
        assertEquals("my work", ((VideoWork) loaded).getTitle());
        assertEquals(7, loaded.getState());
        assertEquals(1, center.getWorkByState(7, 1).size());
        assertEquals(0, center.getWorkByState(5, 1).size());

        center.deleteTrunkByWorkId(workId);
        assertEquals(0, center.getWorkTrunks(workId).size());
    }
}
