/*
 * Subtitle addon render object that keeps only a visible flag guarded by a lock; it reads nothing
 * from the info it is given, never reports a hit, and its listener setter does nothing.
 */
package com.privetix.paidashicore.story.engine.renderobject.addon.subtitle;

import android.view.ViewGroup;

import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.AddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.addon.base.AbsAddonRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.addon.base.IAddonRenderObject;

public class SubTitleAddonRenderObject extends AbsAddonRenderObject {
	public Node node;

	private ViewGroup mAddonScene;
	private boolean mLocked;
	private boolean mVisible;

	public SubTitleAddonRenderObject(ViewGroup addonScene, SubtitleAddonInfo info) {
		mAddonScene = addonScene;
	}

	@Override
	public void updateAddonInfo(AddonInfo info) {

	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(boolean visible) {
		// While locked, visibility is frozen, so the base stop() still clears the playing flag but
		// leaves the object shown or hidden as it was.
		if (mLocked) {
			return;
		}
		mVisible = visible;
	}

	@Override
	public boolean contains(float x, float y) {
		return false;
	}

	@Override
	public void setLocked(boolean locked) {
		mLocked = locked;
	}

	@Override
	public void setOnClickListener(IAddonRenderObject.OnClickListener listener) {

	}

	@Override
	public boolean isInPlayTime(float currentTime) {
		// A zero-length subtitle is never in play time, and unlike the base test both ends are
		// inclusive with no slack: begin 2, length 3 accepts 2 through 5.
		if (mLength == 0) {
			return false;
		}
		currentTime = currentTime * 100 / 100;
		return mBeginTime <= currentTime && currentTime <= (mBeginTime + mLength);
	}

	@Override
	public void release() {

	}
}
