/*
 * Fades subtitle text in and out: the in animation raises alpha and the reversed out animation
 * lowers it.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.AlphaAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;

public class AlphaAnimationDrawer extends IODynamicDrawer {

	public AlphaAnimationDrawer(Addon addon, EditRenderObject editRenderObject) {
		super(addon, editRenderObject);
	}

	@Override
	protected BaseAnimation getInAnimation() {
		// The addon's full begin and end are only starting values; IODynamicDrawer's update then
		// narrows both windows.
		return new AlphaAnimation(textProperty, addon.getBeginTime(), addon.getEndTime(), false);
	}

	@Override
	protected BaseAnimation getOutAnimation() {
		return new AlphaAnimation(textProperty, addon.getBeginTime(), addon.getEndTime(), true);
	}
}
