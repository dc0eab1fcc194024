/*
 * Sends playback and load-time statistics as HTTP POSTs to a fixed stats server, using the shared
 * HTTP client and parameter factory from PaidashiApp.getInstance(). reportPlay labels the source
 * by matching the play URL against the configured CDN list, adds play, buffer, time, platform and
 * version fields, and hands the response to BlockTimeLogCallback. reportLoadTime posts only the
 * start time and a platform tag, and its result is logged by FirstFrameTimeCallback.
 */
package com.privetix.paidashi.common.stats;

import android.content.Context;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.domain.P2pConfig.CdnNode;

import java.util.ArrayList;
import java.util.Iterator;

public class StatsReporter {
    /**
     * Gives the plt value "paidashi-android01".
     */
    private static final String platformId = "01";

    public static void reportPlay(Context context, String playUrl, String playTime, String cycleInfo, long time, String from) {
        // The whole report is wrapped, so any exception is printed and never reaches the caller,
        // e.g. a null playUrl when CDN nodes are configured.
        try {
            // Kept when no p2pConfig is loaded, the list is empty, or no node matches.
            String cdnName = "paidashi-android01";

            if (PaidashiApp.getInstance().p2pConfig != null) {
                ArrayList<CdnNode> cdns = PaidashiApp.getInstance().p2pConfig.getCdnList();
                if (cdns != null && cdns.size() > 0) {
                    for (CdnNode node : cdns) {
                        if (playUrl.contains("http://" + node.getCdnName())) {
                            cdnName = node.getCdnName();
                            break;
                        }
                    }
                }
            }

            RequestParams params = PaidashiApp.getInstance().paramsFactory.create();

            // When huyaPlayback is set, the fixed label replaces any CDN match.
            params.put("saddr", PaidashiApp.getInstance().huyaPlayback ? "paidashi-huya" : cdnName);
            params.put("play", playTime);
            params.put("buffer", cycleInfo);
            params.put("time", String.valueOf(time));
            params.put("ext", from);
            params.put("plt", "paidashi" + "-android" + platformId);
            params.put("appver", SettingsStore.getInstance().getAppVersionName());

            // The package field is skipped for a null context; every other field is still sent.
            if (context != null) {
                params.put("package", context.getPackageName());
            }

            PaidashiApp.getInstance().httpClient.postWithParams(
                    "http://qs.statsserver.example:8982/notify.shtml",
                    params,
                    new BlockTimeLogCallback(playUrl, time, params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no try/catch here, so exceptions from the factory or client propagate to the
     * caller.
     */
    public static void reportLoadTime(Context context, long startTime) {
        RequestParams params = PaidashiApp.getInstance().paramsFactory.create();
        params.put("lt", String.valueOf(startTime));
        params.put("st", "android");

        PaidashiApp.getInstance().httpClient.postWithParams(
                "http://qs.statsserver.example:8982/loadtime.shtml",
                params,
                new FirstFrameTimeCallback(startTime, params));
    }
}
