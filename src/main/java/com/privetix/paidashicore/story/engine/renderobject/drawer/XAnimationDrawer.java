/*
 * Slides text horizontally into its resting x position and back out, using one XAnimation for each
 * phase. A reverse flag chooses whether entry is from the left edge and exit to the right edge, or
 * the opposite.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.XAnimation;

public class XAnimationDrawer extends IODynamicDrawer {

    private boolean reverse;


    public XAnimationDrawer(Addon addon, EditRenderObject renderObject, boolean reverse) {
        super(addon, renderObject);
        this.reverse = reverse;
    }

    @Override
    protected BaseAnimation getInAnimation() {
        return new XAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    @Override
    protected BaseAnimation getOutAnimation() {
        return new XAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    /**
     * Both animations meet at textPosition.x. An off-screen start or end is placed one layout
     * width beyond an edge so the text is fully hidden there. With left 0, right 500, width 120
     * and x 50, entry runs from -120 to 50 and exit from 50 to 500.
     */
    @Override
    public void update() {
        super.update();
        inAnimation.setEnd(textProperty.textPosition.x);
        outAnimation.setStart(textProperty.textPosition.x);
        if (reverse) {
            outAnimation.setEnd(textProperty.viewPosition.left - textProperty.layout.getWidth());
            inAnimation.setStart(textProperty.viewPosition.right);
        } else {
            outAnimation.setEnd(textProperty.viewPosition.right);
            inAnimation.setStart(textProperty.viewPosition.left - textProperty.layout.getWidth());
        }
    }
}
