package com.privetix.paidashicore.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.media.TestVideo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;

/**
 * A story's GIF export: once the engine has written the story's MP4, GifHelper turns it into a GIF
 * in DCIM through the app's converter (conv, installed at the start) and deletes the MP4.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PaiApplication.class)
public class GifHelperTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void theStoryVideoBecomesAGif() throws Exception {
        TestVideo.awaitMediaSetup();
        File card = TestVideo.make(temp.getRoot(), "card.mp4");
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        File gif = new File(dcim, "story.gif");

        // as GifExportListener calls it when the export is done: a 3 s story, its 320x240 video
        GifHelper.exportGif(card.getPath(), 3000, 320, 240, gif.getPath());

        byte[] head = new byte[6];
        try (FileInputStream in = new FileInputStream(gif)) {
            assertEquals(6, in.read(head));
        }
        assertEquals("GIF89a", new String(head, "US-ASCII"));
        assertFalse(card.exists());
    }
}
