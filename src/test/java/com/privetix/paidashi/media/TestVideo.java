package com.privetix.paidashi.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.privetix.paidashicore.PaidashiManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * For tests from the real start: waits until the start's InitTask has set up the media
 * environment (which installs the converter {@code <filesDir>/conv} from the asset bin/convpie),
 * and makes a 3-second 320x240 test video with the build machine's ffmpeg.
 */
public class TestVideo {

    public static void awaitMediaSetup() throws InterruptedException {
        for (int i = 0; i < 300 && PaidashiManager.getInstance().getPublisher() == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull("InitTask set up the media environment", PaidashiManager.getInstance().getPublisher());
    }

    public static File make(File dir, String name) throws Exception {
        File out = new File(dir, name);
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25", "-pix_fmt", "yuv420p", out.getPath());
        return out;
    }

    public static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }
}
