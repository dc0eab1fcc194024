/*
 * Mutable float x/y pair, (0, 0) by default, with a copy constructor duplicating another point's
 * fields.
 */
package com.privetix.meditor.model;

public class PointF2 {
    public float x;
    public float y;

    public PointF2(float x, float y) {
        this.x = x; this.y = y;
    }

    public PointF2() {
        x = 0; y = 0;
    }

    public PointF2(PointF2 other) {
        x = other.x; y = other.y;

    }
}
