/*
 * StatisticsAgent implementation that only writes debug log lines under a single tag; none of its
 * methods keep state or pass events on.
 */
package com.privetix.paidashicore.bean.statistics;

import android.content.Context;
import android.util.Log;

import com.privetix.system.beans.statistics.StatisticsAgent;

public class StatisticsLogger implements StatisticsAgent {
    private static final String TAG = "Statistics_Paidashi";

    @Override
    public void enableDurationTrack(boolean enabled) {
        Log.d(TAG, "openActivityDurationTrack:" + enabled);

    }

    @Override
    public void onResume(Context context) {
        // Logs the fixed text "context" rather than anything about the given context.
        Log.d(TAG, "context");
    }

    @Override
    public void onPause(Context paramContext) {
        Log.d(TAG, "onPause");
    }

    @Override
    public void onPageStart(String pageName) {

        Log.d(TAG, "onPageStart:" + pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        Log.d(TAG, "onPageEnd:" + pageName);

    }

    @Override
    public void onEvent(Context context, String eventName) {
        Log.d(TAG, "onEvent:" + eventName);

    }
}
