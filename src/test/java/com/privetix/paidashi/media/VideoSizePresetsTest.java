package com.privetix.paidashi.media;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoSizePresetsTest {

    @Before
    public void loadPresets() {
        AVParameters.loadPresets(RuntimeEnvironment.getApplication(), "");
    }

    @Test
    public void allFourQualityLevelsAreLoaded() {
        assertEquals(360, AVParameters.getPreset(1).sizeLimit);
        assertEquals(1080, AVParameters.getPreset(4).sizeLimit);
        assertEquals(30, AVParameters.getPreset(4).frameRate);
        assertEquals(4, AVParameters.findPresetIndex(1920, 1080));
        assertEquals(3, AVParameters.findPresetIndex(720, 1280));
    }

    @Test
    public void sourceSizePicksLevelAndAlignedOutputSize() {
        VideoSizePresets.VideoSize size = VideoSizePresets.computeVideoSize(1920, 1080);
        // Level 4: short side 1080, then both sides down to multiples of 32.
        assertEquals(1920, size.width);
        assertEquals(1056, size.height);
        assertEquals(30, size.frameRate);
        assertEquals(5000000, size.bitRate);

        size = VideoSizePresets.computeVideoSize(480, 640);
        assertEquals(480, size.width);
        assertEquals(640, size.height);
        assertEquals(20, size.frameRate);
    }

    @Test
    public void qualityLevelScalesTheShortSideAndKeepsTheRatio() {
        VideoSizePresets.VideoSize size = VideoSizePresets.computeVideoSizeForRatio(2, 1280, 720);
        // 480 × 1280 / 720 = 853, made even.
        assertEquals(852, size.width);
        assertEquals(480, size.height);
        assertEquals(2000000, size.bitRate);

        size = VideoSizePresets.computeVideoSizeForRatio(4, 1080, 2400);
        // Level 4 sets the short side to 1080; the long side is capped at 1920.
        assertEquals(1080, size.width);
        assertEquals(1920, size.height);
        assertEquals(30, size.frameRate);
    }

    @Test
    public void secondSizeAtTheSameLevelLeavesTheFirstResultAsItWas() {
        VideoSizePresets.VideoSize first = VideoSizePresets.computeVideoSizeForRatio(2, 1280, 720);
        VideoSizePresets.VideoSize second = VideoSizePresets.computeVideoSizeForRatio(2, 720, 1280);
        assertEquals(852, first.width);
        assertEquals(480, first.height);
        assertEquals(480, second.width);
        assertEquals(852, second.height);
    }
}
