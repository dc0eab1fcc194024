/*
 * Base for players driven by an external time tick; subclasses implement onTimeUpdate and check
 * mCanPlay, which starts true.
 */
package com.privetix.paidashicore.story.player;

import com.privetix.framework.flash.events.EventDispatcher;

public abstract class AbsTimeBasePlayer extends EventDispatcher implements
        IPlayer {
	protected boolean mCanPlay=true;
	
	public void setCanPlay(boolean pCanPlay){
		mCanPlay=pCanPlay;
	}
	public boolean getCanPlay(){
		return mCanPlay;
	}
	
	public abstract void onTimeUpdate(int pTime);
}
