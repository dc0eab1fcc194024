/*
 * Scrolls subtitle text from right to left across its view box with an XAnimation whose window is
 * created from the addon's begin and end.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.XAnimation;

public class RightToLeftDrawer extends SingleDynamicDrawer {
	public RightToLeftDrawer(Addon addon, EditRenderObject editRenderObject) {
		super(addon, editRenderObject, false);
	}

	@Override
	protected BaseAnimation getAnimation() {
		return new XAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
	}

	@Override
	public void update() {
		super.update();
		// Starts with the text just past the right edge and ends once the layout has fully passed
		// the left edge: left 100, right 500 and width 300 give 500 to -200.
		animation.setStart(textProperty.viewPosition.right);
		animation.setEnd(textProperty.viewPosition.left - textProperty.layout.getWidth());
	}
}
