/*
 * Holds the client device and app identifiers attached to reports and renders them as one
 * key=value string. toKvData passes every field except appkey through StringUtil.toBase64 before
 * formatting. The order of the pairs is fixed by the format pattern.
 */
package com.privetix.aprsdk.bean;

import com.privetix.aprsdk.StringUtil;

/**
 * 客户端设备hdr信息
 */
public class HdrData extends BaseMbBean {
    /**
     * 软件渠道号
     */
    public String channel;
    /**
     * app key
     */
    public String appkey;
    /**
     * 设备机器码
     */
    public String machineid;
    /**
     * 加载器版本
     */
    public String loaderver;
    public String addonver;
    /**
     * 操作系统类型
     */
    public String ostype;
    /**
     * 操作系统版本
     */
    public String osver;
    /**
     * 设备厂商信息
     */
    public String vendor;
    /**
     * 应用版本号
     */
    public String appver;
    /**
     * 网络类型
     */
    public String networktype;
    /**
     * 手机号
     */
    public String phone;

    /**
     * 以键值串形式输出客户端信息，除appkey外各值经Base64编码
     *
     * @return String
     */
    @Override
    public String toKvData() {
        // Each field is encoded separately; how a null field comes out depends on
        // StringUtil.toBase64.
        String c = StringUtil.toBase64(channel);
        String m = StringUtil.toBase64(machineid);
        String l = StringUtil.toBase64(loaderver);
        String a1 = StringUtil.toBase64(addonver);
        String o = StringUtil.toBase64(ostype);
        String o1 = StringUtil.toBase64(osver);
        String v = StringUtil.toBase64(vendor);
        String a = StringUtil.toBase64(appver);
        String n = StringUtil.toBase64(networktype);
        String p =  StringUtil.toBase64(phone);
        // appkey goes in unencoded. The eleven placeholders must stay in the same order as the
        // arguments below, or values land under the wrong keys.
        return String.format("appkey=%s&channel=%s&machineid=%s&loaderver=%s&addonver=%s&ostype=%s&osver=%s&" +
                        "vendor=%s&appver=%s&networktype=%s&phone=%s",
                appkey,
                c,
                m,
                l,
                a1,
                o,
                o1,
                v,
                a,
                n,
                p);
    }
}
