package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

/**
 * 活动开关（AppConstants.vipPromotion）变化时发出，界面据此显示或隐藏活动入口
 */
public class PromotionSwitchEvent extends BusEvent {
}
