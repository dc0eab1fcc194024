package com.privetix.paidashicore.config;

/**
 * core 模块 其他配置项常量定义
 */
public class ConfigValues {
    /**
     * 数据统计模块ID
     */
    public final static int MODULE_ID = 2807;
    /**
     * 数据统计APP_ID
     */
    public final static String APP_ID = "52350";

    /**
     * 专门用作错误处理时提醒异常
     */
    public static final int ERROR_CODE = -100;



}
