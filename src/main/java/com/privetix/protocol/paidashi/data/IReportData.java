package com.privetix.protocol.paidashi.data;

/**
 * Description: 上报数据接口
 */

public interface IReportData {

    /**
     * 统计数据类型
     */
    int TYPE_STATISTICS_DATA = 1;
    /**
     * 发布数据类型
     */
    int TYPE_PUBLISH_DATA = 2;


    /**
     * 获取数据类型
     * 枚举类型：
     * TYPE_STATISTICS_DATA 统计数据
     * TYPE_PUBLISH_DATA 发布数据
     */
    int getType();

}
