/*
 * Scrolls text vertically through the view with one YAnimation spanning the addon's time, moving
 * up by default and down when reverse is set.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.YAnimation;

public class YAnimationDrawer extends SingleDynamicDrawer {

    private boolean reverse;

    /**
     * reverse is assigned after the super constructor has already run update(), so that first
     * update uses the non-reverse direction.
     */
    public YAnimationDrawer(Addon addon, EditRenderObject renderObject,boolean reverse) {
        super(addon, renderObject,false);
        this.reverse  = reverse;
    }

    @Override
    protected BaseAnimation getAnimation() {
        return new YAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    /**
     * Default motion runs from the view bottom to one layout height above the top. With top 0,
     * bottom 400 and a layout 100 tall, that is 400 to -100, and reverse gives -100 to 400.
     */
    @Override
    public void update() {
        super.update();
        if(reverse){
            animation.setStart(textProperty.viewPosition.top-textProperty.layout.getHeight());
            animation.setEnd(textProperty.viewPosition.bottom);
        }else{
            animation.setStart(textProperty.viewPosition.bottom);
            animation.setEnd(textProperty.viewPosition.top-textProperty.layout.getHeight());
        }
    }


}
