package com.privetix.system.beans.statistics;

import android.content.Context;

public interface IStatisticsManager {

    /**
     * 记录一个统计事件
     * @param pVContext
     * @param eventId
     */
    void onEvent(Context pVContext, String eventId);

    /**
     * 手动对Activity 中的一个unit 事件进行统计
     * @param unitName
     */
    void onPageStart(String unitName);

    /**
     * Pairs with onPageStart for the same unitName.
     */
    void onPageEnd(String unitName);

    void onResume(Context pVContext);

    /**
     * Counterpart of onResume for the same Context.
     */
    void onPause(Context pVContext);

    /**
     * 是否进行activity 统计的优化
     * @param openAnnualLog
     */
    void openActivityDurationTrack(boolean openAnnualLog);

}
