/*
 * Sends two kinds of playback statistics as HTTP GET requests through the app's shared client and
 * parameter factory: stall reports with a source label, and first-frame load times. A successful
 * response is only logged and a failed one is ignored.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.content.Context;
import android.util.Log;

import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.impl.okhttpimpl.StringResponseHandle;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.domain.CdnPolicyInfo;

import java.util.ArrayList;

public class VideoStatisticsUtils {

    /**
     * Appended to the platform label, giving "paidashi-android01".
     */
    private static final String VERSION = "01";
    /**
     * 卡顿统计
     * @param saddr
     * @param play
     * @param buffer
     * @param time
     * @param ext
     */
    public static void statisticsVideoBlockTimes(final Context context, final String saddr, final String play, String buffer, final long time, final String ext){
        // Any exception while building or sending the report is caught and printed, so none
        // reaches the caller; for example a null saddr throws in contains when a CDN list is
        // present.
        try {
            final String url="http://stats.example:8982/notify.shtml";
            String source = "paidashi-"+"android"+VERSION;
            if (AppMain.getInstance().cdnInfo != null) {
                ArrayList<CdnPolicyInfo.Cdn> cdnList = AppMain.getInstance().cdnInfo.getCdnList();
                if (cdnList != null && cdnList.size() > 0) {
                    for (CdnPolicyInfo.Cdn sourceCdn : cdnList) {
                        if (saddr.contains("http://" + sourceCdn.getCdnName())) {
                            source = sourceCdn.getCdnName();
                            break;
                        }
                    }
                }
            }

            final IRequestParams urlparam = AppMain.getInstance().factory.create();
            // When isHuyaSource is set, a fixed label replaces the CDN match.
            urlparam.put("saddr", AppMain.getInstance().isHuyaSource?"paidashi-huya":source);
            urlparam.put("play", play);
            urlparam.put("buffer", buffer);
            urlparam.put("time",String.valueOf(time));
            urlparam.put("ext",ext);
            urlparam.put("plt","paidashi-"+"android"+VERSION);
            urlparam.put("appver", AppData.getInstance().getVersion());
            urlparam.put("package",context.getPackageName());

            AppMain.getInstance().client.get(url, urlparam, new StringResponseHandle() {
                @Override
                public void onFailure(int statusCode, String content) {
                }

                @Override
                public void onSuccess(String content) {
                    Log.v("VideoBlockTimes", saddr + "==" + time+"==="+urlparam.getParamString());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //首帧统计

    public static void statisticsFirstFrameTime(Context context, final long time){
        // Unlike the stall report, nothing here is wrapped in try/catch, so an exception reaches
        // the caller.
        final String url="http://stats.example:8982/loadtime.shtml";
        final IRequestParams urlparam = AppMain.getInstance().factory.create();
        urlparam.put("lt", String.valueOf(time));
        urlparam.put("st","android");
        AppMain.getInstance().client.get(url, urlparam, new StringResponseHandle() {
            @Override
            public void onFailure(int statusCode, String content) {

            }

            @Override
            public void onSuccess(String content) {


                Log.v("FirstFrameTime", time+"==="+urlparam.getParamString());
            }
        });

    }

}
