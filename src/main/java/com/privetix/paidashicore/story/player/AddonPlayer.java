/*
 * Drives every addon of a story from the card time. On each tick it visits the addons type by type
 * in Addon.TYPES_ALL order and starts, advances or stops each render object. When playing is
 * disabled, it stops them all.
 */
package com.privetix.paidashicore.story.player;

import com.privetix.paidashicore.story.domain.StoryData;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.addon.base.IAddonRenderObject;

public class AddonPlayer extends AbsTimeBasePlayer {
	protected StoryData mStoryData;

	public AddonPlayer(StoryData pStoryData) {
		super();
		mStoryData = pStoryData;
	}

	@Override
	public void onTimeUpdate(int pCardTime) {

		if (mCanPlay) {
			// 卡片数据检测
			for (int j = 0; j < Addon.TYPES_ALL.length; j++) {
				int type = Addon.TYPES_ALL[j];
				int count = mStoryData.getAddonCount(type);
				for (int i = 0; i < count; i++) {
					Addon addon = mStoryData.getAddon(type, i);
					IAddonRenderObject addonRenderObject = addon
							.getAddonRenderObject();
					// An addon already playing only gets the time. One not playing but inside its
					// play time is started and given the time, so it renders on that same tick.
					// Any other addon is stopped.
					if (addonRenderObject.isPlaying()) {
						// 正在播放,不用开始检查
						addonRenderObject.onTime(pCardTime);
					} else if (addonRenderObject.isInPlayTime(pCardTime)) {
						// 播放
						addonRenderObject.play();
						addonRenderObject.onTime(pCardTime);
					} else {
						// 停止
						addonRenderObject.stop();
					}
				}
			}
		}
	}
	
	public void setCanPlay(boolean pCanPlay){
		super.setCanPlay(pCanPlay);
		if(!pCanPlay){
			for (int j = 0; j < Addon.TYPES_ALL.length; j++) {
				int type = Addon.TYPES_ALL[j];
				int count = mStoryData.getAddonCount(type);
				for (int i = 0; i < count; i++) {
					Addon addon = mStoryData.getAddon(type, i);
					IAddonRenderObject addonRenderObject = addon.getAddonRenderObject();
					addonRenderObject.stop();
				}
			}
		}
		
	}

	@Override
	public void clear() {
		// Resets the flag to true without starting or stopping any addon.
		mCanPlay=true;
	}

	@Override
	public void realese() {
		clear();
	}

}
