/*
 * Turns an overlay view to one of four angles and moves it so its turned box lies along one edge
 * of a root area: bottom at 0, top at 180, left at 90 and right at -90. Positions assume the view
 * turns about its centre. For that reason the quarter-turn cases set the view's width to the root
 * height and shift x and y so the turned centre lands at that edge. rotateView_certain uses a
 * known height in place of the view's last measured one.
 */
package com.privetix.apvideoplayer.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privetix.apvideoplayer.utils.AngleUtil;

public class RotationHandler {

    public RotationHandler() {

    }

    /***
     * @param angle            :outer angle
     * @param handleView
     * @param root             : view whose width/height are used for positioning
     */
    public static void rotateView(int angle, View handleView, View root) {
        // The root's size is read at call time, so a root not yet laid out gives 0 for both.
        rotateView(angle, handleView, root.getWidth(), root.getHeight());
    }

    /**
     * Angles that normalise to none of -90, 0, 90 or 180 get the rotation only. Positions use
     * getHeight() from the last layout, while the new params take effect only at the next layout,
     * so a change in height shows only on a later call.
     */
    public static void rotateView(int angle, View handleView, int width_root, int height_root) {
        int angle_proper = AngleUtil.getProperAngle(angle);
        if (angle_proper != handleView.getRotation()) {
            handleView.setRotation(angle_proper);
        }

        FrameLayout.LayoutParams layoutParams = null;

        switch (angle_proper) {
            case -90:
                layoutParams = new FrameLayout.LayoutParams(
                        height_root, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Example with root 1080x1920 and bar height 100: x = (1080 - 50) - 960 = 70 and y
                // = 910. The 1920-wide box centred at (1030, 960) turns into a strip on the right
                // edge, from x 980 to 1080.
                handleView.setX((width_root - handleView.getHeight() / 2) - (height_root / 2));
                handleView.setY(height_root / 2 - handleView.getHeight() / 2);
                break;
            case 0:
                layoutParams = new FrameLayout.LayoutParams(
                        width_root, ViewGroup.LayoutParams.WRAP_CONTENT);
                handleView.setX(0);
                handleView.setY(height_root - handleView.getHeight());
                break;
            case 90:
                layoutParams = new FrameLayout.LayoutParams(
                        height_root, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Same root and bar: x = 50 - 960 = -910 and y = 910, so the centre is at (50,
                // 960) and the turned strip covers x 0 to 100 along the left edge.
                handleView.setX(handleView.getHeight() / 2 - (height_root / 2));
                handleView.setY(height_root / 2 - handleView.getHeight() / 2);
                break;
            case 180:
                layoutParams = new FrameLayout.LayoutParams(
                        width_root, ViewGroup.LayoutParams.WRAP_CONTENT);
                handleView.setX(0);
                handleView.setY(0);
                break;

        }

        if (layoutParams != null) {
            handleView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Same placement as rotateView, but with a fixed height instead of WRAP_CONTENT. Positions use
     * height_certain, so they match the new size before layout runs again.
     */
    public static void rotateView_certain(int angle, View handleView, int height_certain, int width_root, int height_root) {
        int angle_proper = AngleUtil.getProperAngle(angle);
        if (angle_proper != handleView.getRotation()) {
            handleView.setRotation(angle_proper);
        }

        FrameLayout.LayoutParams layoutParams = null;

        switch (angle_proper) {
            case -90:
                layoutParams = new FrameLayout.LayoutParams(
                        height_root, height_certain);
                // Halves use integer division, so an odd height_certain such as 75 counts as 37.
                handleView.setX((width_root - height_certain / 2) - (height_root / 2));
                handleView.setY(height_root / 2 - height_certain / 2);
                break;
            case 0:
                layoutParams = new FrameLayout.LayoutParams(
                        width_root, height_certain);
                handleView.setX(0);
                handleView.setY(height_root - height_certain);
                break;
            case 90:
                layoutParams = new FrameLayout.LayoutParams(
                        height_root, height_certain);
                handleView.setX(height_certain / 2 - (height_root / 2));
                handleView.setY(height_root / 2 - height_certain / 2);
                break;
            case 180:
                layoutParams = new FrameLayout.LayoutParams(
                        width_root, height_certain);
                handleView.setX(0);
                handleView.setY(0);
                break;

        }

        if (layoutParams != null) {
            handleView.setLayoutParams(layoutParams);
        }
        // Layout is requested here, so the fixed height and the new params apply in the next pass.
        handleView.requestLayout();
    }


    /**
     * Outside full screen the raw angle is used without normalising and layout params are left
     * alone; only x and y change, using current sizes. A null isFullScreen throws
     * NullPointerException on unboxing.
     */
    public static void rotateView(int angle, View handleView, View root, Boolean isFullScreen) {
        if (isFullScreen) {
            rotateView(angle, handleView, root);
        } else {

            if (angle != handleView.getRotation()) {
                handleView.setRotation(angle);
            }

            int width_root = root.getWidth();
            int height_root = root.getHeight();

            switch (angle) {
                case -90:
                    // x is half the root width minus half the view height, e.g. 540 - 50 = 490 for
                    // root width 1080 and view height 100.
                    handleView.setX(width_root / 2 - handleView.getHeight() / 2);
                    handleView.setY(height_root / 2 - handleView.getHeight() / 2);
                    break;
                case 0:
                    handleView.setX(0);
                    handleView.setY(height_root - handleView.getHeight());
                    break;
                case 90:
                    // The view's own width sets the offset: a 1920x100 view gives x = 50 - 960 =
                    // -910. Angles other than these four leave the position unchanged.
                    handleView.setX(handleView.getHeight() / 2 - handleView.getWidth() / 2);
                    handleView.setY(height_root / 2 - handleView.getHeight() / 2);
                    break;
                case 180:
                    handleView.setX(0);
                    handleView.setY(0);
                    break;

            }
        }
    }

}
