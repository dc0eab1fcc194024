/*
 * Orientation codes shared as static fields, plus angleOf, which turns a code into a rotation
 * angle in degrees.
 */
package com.privetix.apvideoplayer.common;

public class Orientation {
    public static int leftOrientation = 3;
    public static int rightOrientation = 5;
    public static int flippedOrientation = 0x30;
    public static int defaultOrientation = 80;

    /**
     * Only 3, 5 and 0x30 give nonzero angles (-90, 90, 180); any other code, including 80, yields
     * 0.
     */
    public static int angleOf(int orientation) {
        int angle = 0;
        switch (orientation) {
            case 0x3:
                angle = -90;
                break;
            case 0x5:
                angle = 90;
                break;
            case 0x30:
                angle = 180;
                break;
        }
        return angle;
    }
}
