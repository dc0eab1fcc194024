/*
 * Mutable int x/y pair; the empty constructor gives (0, 0) and the copy constructor copies both.
 */
package com.privetix.meditor.model;

public class Point2 {
    public int x;
    public int y;

    public Point2(int x, int y) {
        this.x = x; this.y = y;
    }

    public Point2() {
        x = 0; y = 0;
    }

    public Point2(Point2 other) {
        x = other.x; y = other.y;
    }
}
