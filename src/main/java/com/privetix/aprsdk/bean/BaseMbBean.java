package com.privetix.aprsdk.bean;

/**
 * 上报数据的基类，以键值串（k=v&k=v）形式输出
 */
public abstract class BaseMbBean {
    public abstract String toKvData();
}
