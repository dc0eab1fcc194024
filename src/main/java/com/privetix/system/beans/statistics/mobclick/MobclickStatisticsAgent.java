/*
 * Adapts the Umeng MobclickAgent static API to StatisticsAgent and IStatisticsManager. Each method
 * forwards its arguments unchanged to the matching MobclickAgent call. The agent holds no state of
 * its own.
 */
package com.privetix.system.beans.statistics.mobclick;

import android.content.Context;

import com.privetix.system.beans.statistics.IStatisticsManager;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.umeng.analytics.MobclickAgent;

public class MobclickStatisticsAgent implements StatisticsAgent, IStatisticsManager {

    /**
     *
     * @param enable 设置是否打开activity页面时长统计
     */
    @Override
    public void enableDurationTrack(boolean enable){
        MobclickAgent.openActivityDurationTrack(enable);
    }

    @Override
    public void onResume(Context context){
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause(Context context){
        MobclickAgent.onPause(context);
    }

    @Override
    public void onPageStart (String PageString){
        MobclickAgent.onPageStart(PageString);
    }

    @Override
    public void onPageEnd(String PageString){
        MobclickAgent.onPageEnd(PageString);
    }

    @Override
    public void onEvent (Context context, String eventId){
        MobclickAgent.onEvent(context,eventId);
    }

    @Override
    public void openActivityDurationTrack(boolean openAnnualLog) {
        // The IStatisticsManager entry point routes through enableDurationTrack, so both
        // interfaces reach the same MobclickAgent.openActivityDurationTrack call.
        enableDurationTrack(openAnnualLog);
    }
}
