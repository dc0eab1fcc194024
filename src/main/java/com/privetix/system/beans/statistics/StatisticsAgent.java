/*
 * Contract for analytics hooks: whether activity durations are tracked, resume and pause of a
 * context, named page start and end, and named events.
 */
package com.privetix.system.beans.statistics;

import android.content.Context;

public interface StatisticsAgent {
    void enableDurationTrack(boolean enable);
    void onResume(Context context);
    void onPause(Context context);
    void onPageStart (String PageString);
    void onPageEnd(String PageString);
    void onEvent (Context context, String eventId);
}
