/*
 * Base for drawers driven by one animation over the addon's time span. Each constructor asks the
 * subclass for its animation and then runs update(), which copies the addon's begin and end times
 * into it. Each draw advances the animation to the frame time, then clips, translates and draws
 * the text layout.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Canvas;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;

public abstract class SingleDynamicDrawer extends BaseDrawer {

    protected BaseAnimation animation;

    public SingleDynamicDrawer(Addon addon, EditRenderObject renderObject,boolean needClip) {
        super(addon, renderObject, needClip);
        initAniamtion();
    }

    /**
     * getAnimation() and update() are overridable calls made from a constructor. Subclass fields,
     * including their initializers, are not yet set when they run, so a subclass flag still reads
     * false at this point.
     */
    private void initAniamtion() {
        animation = getAnimation();
        update();
    }

    public SingleDynamicDrawer(Addon addon, EditRenderObject renderObject) {
        super(addon, renderObject);
        initAniamtion();
    }

    @Override
    public void update() {
        super.update();
        animation.setStartTime(addon.getBeginTime());
        animation.setEndTime(addon.getEndTime());
    }

    /**
     * The animation is moved first, so the clip and translation below use the positions it has
     * just written. The view clip is always applied, and the text-bound clip is added only when
     * needClip is set.
     */
    @Override
    protected void onDraw(Canvas canvas, long currentTime) {
        preDraw(currentTime);
        canvas.clipRect(textProperty.viewPosition);
        if (needClip) {
            canvas.clipRect(textProperty.textBound);
        }
        canvas.translate(textProperty.textPosition.x, textProperty.textPosition.y);
        textProperty.layout.draw(canvas);
    }

    protected void preDraw(long currentTime) {
        animation.draw(currentTime);
    }

    protected abstract BaseAnimation getAnimation();
}
