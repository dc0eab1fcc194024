/*
 * Supplies scale animations for text entering and leaving. Both are built from the same arguments,
 * so update() alone sets their direction. The in animation runs from 0 to 1 and the out animation
 * from 1 to 0.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Canvas;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.ScaleAnimation;

public class ScaleAnimationDrawer extends IODynamicDrawer {



    public ScaleAnimationDrawer(Addon addon, EditRenderObject renderObject) {
        super(addon, renderObject);
    }

    @Override
    protected BaseAnimation getInAnimation() {
        return new ScaleAnimation(textProperty,addon.getBeginTime(),addon.getEndTime());
    }

    @Override
    protected BaseAnimation getOutAnimation() {
        return new ScaleAnimation(textProperty,addon.getBeginTime(),addon.getEndTime());
    }

    @Override
    protected void onDraw(Canvas canvas, long currentTime) {
        super.onDraw(canvas, currentTime);
    }

    /**
     * The ranges are set after super.update() so that they replace any start or end the base
     * update assigns. This is needed because the two animations are otherwise built identically.
     */
    @Override
    public void update() {
        super.update();
        inAnimation.setStart(0.0f);
        inAnimation.setEnd(1.0f);
        outAnimation.setStart(1.0f);
        outAnimation.setEnd(0.0f);
    }
}
