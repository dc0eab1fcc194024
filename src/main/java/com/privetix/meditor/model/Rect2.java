/*
 * Integer rectangle stored as an origin point and a size, with the right and bottom edges derived
 * by adding the size to the origin.
 */
package com.privetix.meditor.model;

public class Rect2 {
    public Point2 origin;
    public Size size;

    public Rect2(int x, int y, int w, int h) {
        origin = new Point2(x, y);
        size = new Size(w, h);
    }

    /**
     * Builds new Point2 and Size objects, so the copy shares no mutable parts with other.
     */
    public Rect2(Rect2 other) {
        origin = new Point2(other.origin);
        size = new Size(other.size);
    }

    public Rect2() {
        origin = new Point2();
        size = new Size();
    }

    public int getLeft() {
        return origin.x;
    }

    /**
     * Origin x plus width: origin (10, 20) with size 30 x 40 gives right 40 and bottom 60, and
     * toString prints [10, 20, 30, 40].
     */
    public int getRight() {
        return origin.x + size.width;
    }

    public int getTop() {
        return origin.y;
    }

    public int getBottom() {
        return origin.y + size.height;
    }

    public int getWidth() {return size.width;}

    public int getHeight() {return size.height;}

    @Override
    public String toString() {
        String str = "[";
        str += origin.x + ", ";
        str += origin.y + ", ";
        str += size.width + ", ";
        str += size.height;
        str += "]";
        return str;
    }
}
