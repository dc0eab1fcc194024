package com.privetix.paidashi.media.whitelist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String rules(String json) throws IOException {
        File file = folder.newFile();
        try (FileWriter out = new FileWriter(file)) {
            out.write(json);
        }
        return file.getPath();
    }

    private static String entry(String model, String fb, String hk, String ss, String pr) {
        return "{\"data\":{\"model\":\"" + model + "\",\"fb\":\"" + fb + "\",\"hk\":\"" + hk
                + "\",\"ss\":\"" + ss + "\",\"pr\":\"" + pr + "\"}}";
    }

    @Test
    public void theEntryForThisModelDecidesTheCaptureModes() throws IOException {
        String path = rules("[" + entry("other-phone", "1", "1", "1", "1") + ","
                + entry(Build.MODEL.toUpperCase(), "0", "1", "0", "1") + "]");

        DeviceConfig config = new DeviceConfig(RuntimeEnvironment.getApplication(), path);

        assertFalse(config.isFbEnabled());
        assertFalse(config.isSsEnabled());
        assertTrue(config.isPrEnabled());
        // Injection (hk) is never used from API 18 on, whatever the rule says.
        assertFalse(config.isHkEnabled());
    }

    @Test
    public void aDeviceWithoutRuleKeepsTheDefaults() throws IOException {
        DeviceConfig listed = new DeviceConfig(RuntimeEnvironment.getApplication(),
                rules("[" + entry("other-phone", "0", "0", "0", "0") + "]"));
        DeviceConfig missing = new DeviceConfig(RuntimeEnvironment.getApplication(),
                new File(folder.getRoot(), "none.json").getPath());

        for (DeviceConfig config : new DeviceConfig[]{listed, missing}) {
            assertTrue(config.isFbEnabled());
            assertTrue(config.isSsEnabled());
            assertTrue(config.isPrEnabled());
            assertFalse(config.isHkEnabled());
        }
    }

    @Test
    public void aSingleRuleObjectAppliesToAnyModel() throws IOException {
        DeviceConfig config = new DeviceConfig(RuntimeEnvironment.getApplication(),
                rules("{\"data\":{\"fb\":\"0\",\"hk\":\"0\",\"ss\":\"1\",\"pr\":\"0\"}}"));

        assertFalse(config.isFbEnabled());
        assertTrue(config.isSsEnabled());
        assertFalse(config.isPrEnabled());
    }
}
