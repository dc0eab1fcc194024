/*
 * Supplies width-scaling animations for text entering and leaving, both spanning the addon's
 * times. Because the two are built identically, only update() gives them opposite directions. The
 * in animation runs from 5 down to 1, and the out animation from 1 up to 5.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.ScaleWidthAnimation;

public class ScaleWidthAnimationDrawer extends IODynamicDrawer {


    public ScaleWidthAnimationDrawer(Addon addon, EditRenderObject renderObject) {
        super(addon, renderObject);
    }

    @Override
    protected BaseAnimation getInAnimation() {
        return new ScaleWidthAnimation(textProperty,addon.getBeginTime(),addon.getEndTime());
    }

    @Override
    protected BaseAnimation getOutAnimation() {
        return new ScaleWidthAnimation(textProperty,addon.getBeginTime(),addon.getEndTime());
    }

    /**
     * The ranges are assigned after super.update() so that they are the final values on both
     * animations.
     */
    @Override
    public void update() {
        super.update();
        inAnimation.setStart(5);
        inAnimation.setEnd(1);
        outAnimation.setStart(1);
        outAnimation.setEnd(5);
    }
}
