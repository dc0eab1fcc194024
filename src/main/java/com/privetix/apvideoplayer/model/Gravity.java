/*
 * Copies Android's gravity constants and maps one edge gravity to its placement angle: RIGHT 90,
 * LEFT -90, TOP 180 and BOTTOM 0.
 */
package com.privetix.apvideoplayer.model;

public class Gravity {//标记数字定义

    public static int LEFT = android.view.Gravity.LEFT;
    public static int RIGHT = android.view.Gravity.RIGHT;
    public static int TOP = android.view.Gravity.TOP;
    public static int BOTTOM = android.view.Gravity.BOTTOM;

    public static int getAngle_gravity(int gravity) {//gravity标记为常量
        int angle_gravity = 0;

        // The cases use the framework constants, so changing the public fields has no effect here;
        // combined flags or other values give 0.
        switch (gravity) {
            case android.view.Gravity.RIGHT:
                angle_gravity = 90;
                break;
            case android.view.Gravity.LEFT:
                angle_gravity = -90;
                break;
            case android.view.Gravity.TOP:
                angle_gravity = 180;
                break;
            case android.view.Gravity.BOTTOM:
                angle_gravity = 0;
                break;
        }

        return angle_gravity;

    }
}
