/*
 * Builds one report record and renders it as a key=value string. newAprData takes the header bean
 * and user id from the ApMobileSDK instance and stamps a random log id and the current time. It
 * then flattens the header and the payload bean through their own toKvData, so the record stores
 * only strings for both.
 */
package com.privetix.aprsdk.bean;

import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.aprsdk.StringUtil;

/**
 * 上报数据
 */
public class AprData extends BaseMbBean {
    /**
     * 操作动作
     */
    public String action;
    /**
     * 客户端设备hdr信息
     */
    public String hdr;
    /**
     * 操作随机唯一标识
     */
    public String logid;
    /**
     * 操作时间
     */
    public long clitime;
    /**
     * 详细上报数据
     */
    public String data;
    /**
     * 用户标识
     */
    public String guid;

    public long sendTime;

    public int sendFailTimes;

    /**
     * 初始化上报数据
     *
     * @param action 操作动作
     * @param data   详细上报数据
     * @return AprData
     */
    public static AprData newAprData(ApMobileSDK apMobileSDK, String action, BaseMbBean data) {
        HdrData hdrData = apMobileSDK.getHdr();
        String guid = apMobileSDK.getGuid();
        AprData bean = new AprData();
        bean.action = action;
        bean.hdr = hdrData.toKvData();
        bean.logid = StringUtil.uuid();
        // clitime is in epoch milliseconds from the device clock.
        bean.clitime = System.currentTimeMillis();
        bean.data = data.toKvData();
        bean.guid = guid;
        return bean;
    }

    /**
     * 以键值串形式输出上报数据
     *
     * @return String
     */
    @Override
    public String toString() {
        return this.toKvData();
    }

    @Override
    public String toKvData() {
        // Values are inserted without escaping. hdr and data are already "k=v&k=v" strings, so
        // they join as further pairs, and a fixed "v=1" closes the string; e.g.
        // "action=open&logid=…&clitime=…&guid=…&appkey=…&…&v=1".
        return String.format("action=%s&logid=%s&clitime=%d&guid=%s&%s&%s&%s",
                action,
                logid,
                clitime,
                guid,
                hdr,
                data,
                "v=1");
    }
}
