/*
 * Common contract for story players: event dispatching plus clear and release.
 */
package com.privetix.paidashicore.story.player;

import com.privetix.framework.flash.events.IDispatcher;

public interface IPlayer extends IDispatcher {
	/**
	 * 播放器一些变量数据清除
	 */
	public void clear();
	
	/**
	 * 播放器释放
	 */
	public void realese();
}
