package com.privetix.protocols.event.bridge;

import com.privetix.protocols.event.BusEvent;

/**
 * 插件请求宿主代为执行操作的事件：doWhatEvent说明要做什么，fancyObj是插件端等待结果的对象，
 * 宿主处理后把结果回填给它（例如AbsClzFancy.setHostInstance）。
 */
public class BridgeEvent extends BusEvent {

	private BusEvent doWhatEvent;

	private Object fancyObj;

	public BusEvent getDoWhatEvent() {
		return doWhatEvent;
	}

	public void setDoWhatEvent(BusEvent doWhatEvent) {
		this.doWhatEvent = doWhatEvent;
	}

	public Object getFancyObj() {
		return fancyObj;
	}

	public void setFancyObj(Object fancyObj) {
		this.fancyObj = fancyObj;
	}
}
