package com.privetix.protocol.paidashi.event;

/**
 * 广告配置打开了会员活动时发出；它是一种PromotionSwitchEvent，订阅开关事件的界面也会收到
 */
public class VipPromotionEvent extends PromotionSwitchEvent {
}
