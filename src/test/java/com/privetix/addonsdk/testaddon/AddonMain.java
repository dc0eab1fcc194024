package com.privetix.addonsdk.testaddon;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** The add-on entry that ProxyAPI finds by reflection in the tests (TestHost). */
public class AddonMain {
    public static Bundle startUpParams;

    public static void main(Bundle params) {
        startUpParams = params;
    }

    /** 0: no default theme. */
    public static int defaultTheme() {
        return 0;
    }

    public static Map<String, Integer> specialContainerActivityIndex() {
        Map<String, Integer> map = new HashMap<>();
        map.put("com.example.addon.ShareScreen", 1);
        map.put("com.example.addon.FarScreen", 5);
        return map;
    }
}
