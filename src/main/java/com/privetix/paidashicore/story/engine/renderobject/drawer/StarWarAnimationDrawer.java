/*
 * Scrolls text vertically across a view tilted 45 degrees about the X axis, giving a receding
 * crawl. A YAnimation moves the text, and a camera matrix is put on the canvas before the base
 * drawing. That matrix pivots on the view centre and is rebuilt on every update() so it follows
 * position changes.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;
import com.privetix.paidashicore.story.engine.renderobject.animation.YAnimation;

public class StarWarAnimationDrawer extends SingleDynamicDrawer {


    private Matrix cameraMatrix = new Matrix();
    private Camera camera = new Camera();
    private boolean reverse;

    /**
     * The super constructor has already run update(), while camera was still null and reverse
     * false. The matrix is therefore built here, after the tilt is set.
     */
    public StarWarAnimationDrawer(Addon addon, EditRenderObject renderObject, boolean reverse) {
        super(addon, renderObject, false);
        this.reverse = reverse;
        camera.rotateX(45);
        updateMatrix();
    }

    /**
     * The camera matrix rotates about the origin. Translating by minus the centre first, and by
     * plus the centre afterwards, moves the pivot to the view centre; with a centre of (200,300),
     * that point stays fixed.
     */
    private void updateMatrix() {
        // update() runs from the super constructor before the fields are initialized
        if (camera != null) {
            camera.getMatrix(cameraMatrix);
            int cX = textProperty.viewPosition.centerX();
            int cY = textProperty.viewPosition.centerY();
            cameraMatrix.preTranslate(-cX, -cY);
            cameraMatrix.postTranslate(cX, cY);
        }
    }

    @Override
    protected BaseAnimation getAnimation() {
        return new YAnimation(textProperty, addon.getBeginTime(), addon.getEndTime());
    }

    /**
     * Raises the view top by a quarter of its height, so a view 400 tall gains 100 pixels above
     * it, presumably to make room for the tilt.
     */
    @Override
    protected void updataPostion() {
        super.updataPostion();
        int off = textProperty.viewPosition.height()/4;
        textProperty.viewPosition.top -=off;
    }

    @Override
    protected void onDraw(Canvas canvas, long currentTime) {
        canvas.concat(cameraMatrix);
        super.onDraw(canvas, currentTime);
    }


    /**
     * Without reverse, the text scrolls upward from below the view until it is fully above it;
     * with top 0, bottom 400 and a layout 100 tall, it runs from 400 to -100. Reverse swaps the
     * two ends.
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
        updateMatrix();
    }
}
