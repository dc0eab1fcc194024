/*
 * Keeps the center as two primitive floats alongside the scale and orientation. The constructor
 * copies the point's coordinates, and getCenter builds a new PointF on each call, so changes to
 * either point never reach the stored state. A null center throws NullPointerException.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * The state of the view. It consists of the scale, center and orientation.
 */
public class ViewState implements Serializable {

    private float scale;
    private float centerX;
    private float centerY;
    private int orientation;

    public ViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        return new PointF(centerX, centerY);
    }

    public int getOrientation() {
        return orientation;
    }

}
