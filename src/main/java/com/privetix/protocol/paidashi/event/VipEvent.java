/*
 * A @Keep BusEvent subclass whose types are the decimal strings "1" to "11", covering getting and
 * knowing VIP, notifications, tiers, trial periods and the hot-sale layout. It can be built empty,
 * from a type, or from a type plus an extra object.
 */
package com.privetix.protocol.paidashi.event;

import android.support.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

/**
 * VIP的信息
 */
@Keep
public class VipEvent extends BusEvent {

    public static final String VIP_EVENT_TYPE_GET_VIP = "1";
    // 知道会员
    public static final String VIP_EVENT_TYPE_KNOW_VIP = "2";
    // 显示会员通知
    public static final String VIP_EVENT_TYPE_SHOW_VIP_NOTIFICATION = "3";
    // 获取会员，铜牌
    public static final String VIP_EVENT_TYPE_GET_VIP_BRONZE = "4";
    // 获取会员，银牌
    public static final String VIP_EVENT_TYPE_GET_VIP_SLIVER = "5";
    // 获取会员，金牌
    public static final String VIP_EVENT_TYPE_GET_VIP_GLODEN = "6";
    // 获取一天会员
    public static final String VIP_EVENT_TYPE_GET_VIP_ONE_DAY =  "7";
    // 获取三天体验
    public static final String VIP_EVENT_TYPE_GET_VIP_NEW_USER_3DAY =  "8";

    /**
     * vip 页面热销布局：显示
     */
    public static final String VIP_HOT_SALE_PEOPLE =  "9";
    /**
     * vip 页面热销布局：点击
     */
    public static final String VIP_HOT_SALE_PEOPLE_CLICK =  "10";
    /**
     * 清除热销布局
     */
    public static final String VIP_CLEAR_HOT_SALE =  "11";



    public VipEvent() {
    }

    public VipEvent(String type) {
        super(type);
    }

    /**
     * The extra object goes to BusEvent(String, Object) as given, so its meaning depends on the
     * type.
     */
    public VipEvent(String type, Object extra) {
        super(type, extra);
    }
}
