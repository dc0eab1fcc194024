package com.privetix.paidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.privetix.meditor.utils.AppDirs;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.media.whitelist.JsonFileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The start copies its assets (watermarks, device lists, x264 presets, the filter maps) out of
 * the APK for their readers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class StartAssetsTest {

    @Test
    public void theStartCopiesItsAssetsForTheirReaders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(MediaEnvironment.getPlatformInfo().getLibDir());
        for (String name : new String[]{"privetix.png", "privetix2.png", "img_waterMark.png",
                "whitelist.json", "whitelist2.json", "superfast", "utralfast"}) {
            assertTrue(name, new File(dir, name).isFile());
        }
        String[] filters = app.getAssets().list("filters");
        assertEquals(43, filters.length);
        for (String name : filters) {
            assertTrue(name, new File(AppDirs.getFiltersDir(app), name).isFile());
        }

        // the watermark the converter scales to 172:56, and a device list its parser reads
        BitmapFactory.Options mark = new BitmapFactory.Options();
        mark.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new MediaEnvironment.LogoResolver().resolveLogoPath(), mark);
        assertEquals(172, mark.outWidth);
        assertEquals(56, mark.outHeight);
        assertNotNull(JsonFileReader.readJsonArray(new File(dir, "whitelist.json").getPath()));
    }
}
