/*
 * Reads the default display's current rotation on each call and turns it into a gravity side, a
 * reverse gravity side, degrees or reverse degrees. Nothing is cached, so each method reflects the
 * rotation at the moment it is called. The window manager is fetched once in the constructor from
 * the given context.
 */
package com.privetix.paidashicore.recording;

import android.content.Context;
import android.view.Gravity;
import android.view.Surface;
import android.view.WindowManager;

public class DisplayRotation {

    private Context context;
    private WindowManager windowManager;

    public DisplayRotation(Context context) {
        this.context = context;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Rotations 0, 90, 180 and 270 map to BOTTOM, LEFT, TOP and RIGHT. BOTTOM is also the fallback
     * for any other value.
     */
    public int getGravity() {
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int gravity = Gravity.BOTTOM;
        switch (rotation) {
            case Surface.ROTATION_0:
                gravity = Gravity.BOTTOM;
                break;
            case Surface.ROTATION_90:
                gravity = Gravity.LEFT;
                break;
            case Surface.ROTATION_180:
                gravity = Gravity.TOP;
                break;
            case Surface.ROTATION_270:
                gravity = Gravity.RIGHT;
                break;
        }
        return gravity;
    }

    /**
     * Each side is the getGravity side turned one step around: rotation 0 gives RIGHT, 90 gives
     * BOTTOM, 180 gives LEFT and 270 gives TOP.
     */
    public int getReverseGravity() {
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int gravity = Gravity.BOTTOM;
        switch (rotation) {
            case Surface.ROTATION_0:
                gravity = Gravity.RIGHT;
                break;
            case Surface.ROTATION_90:
                gravity = Gravity.BOTTOM;
                break;
            case Surface.ROTATION_180:
                gravity = Gravity.LEFT;
                break;
            case Surface.ROTATION_270:
                gravity = Gravity.TOP;
                break;
        }
        return gravity;
    }

    /**
     * Converts the Surface constant straight to degrees, so ROTATION_90 gives 90.
     */
    public int getRotationDegrees() {
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return degrees;
    }

    /**
     * Degrees counted the other way, 360 minus the plain value modulo 360. ROTATION_90 gives 270
     * and ROTATION_270 gives 90, while 0 and 180 stay the same.
     */
    public int getReverseRotationDegrees() {
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 270;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 90;
                break;
        }
        return degrees;
    }

}
