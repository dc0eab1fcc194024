/*
 * Supplies rotation animations for text entering and leaving, both spanning the addon's begin and
 * end times. The two animations differ only in the final boolean argument passed to
 * RotationAnimation, which is false for the in animation and true for the out animation.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.RotationAnimation;

public class RotationAnimationDrawer extends IODynamicDrawer {

    public RotationAnimationDrawer(Addon addon, EditRenderObject renderObject) {
        super(addon, renderObject);
    }

    @Override
    protected BaseAnimation getInAnimation() {
        return new RotationAnimation(textProperty, addon.getBeginTime(), addon.getEndTime(), false);
    }

    @Override
    protected BaseAnimation getOutAnimation() {
        return new RotationAnimation(textProperty, addon.getBeginTime(), addon.getEndTime(), true);
    }
}
