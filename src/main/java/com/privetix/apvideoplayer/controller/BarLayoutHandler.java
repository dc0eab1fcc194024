/*
 * Holds where the bar and subtitle view sit for a rotation angle, placing them through
 * RotationHandler and keeping the subtitle's last line count and height. When the angle changes,
 * or in full screen, the subtitle is placed a second time 100 ms later, which picks up a line
 * count changed by re-layout.
 */
package com.privetix.apvideoplayer.controller;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.privetix.apvideoplayer.subtitlePlugin.ISubTitleHandler;

public class BarLayoutHandler {
    int lastLine = -1;
    int lastHeight = -1;
    /**
     * Starts at 0, so a first call at angle 0 outside full screen schedules no second pass.
     */
    int angle_last;

    public void setHandleView() {

    }

    public void rePositionBarView(View bar, int width_root, int height_root, int angle, boolean isFullScreen) {
        Log.i("info--BarLayoutHandler", "angle" + angle + "- size:" + width_root + "," + height_root);

        RotationHandler.rotateView(angle, bar, width_root, height_root);
    }

    public void rePositionSubView(final ISubTitleHandler subTitleHandler, final View subView, final int width_root, final int height_root, int angle, final boolean isFullScreen) {

        lastLine = subTitleHandler.getSubTitleView().getLineCount();
        lastHeight = subTitleHandler.getCalculateHeight();


        Log.i("info--BarLayoutHandler", "angle: " + angle + "lastLine" + lastLine + "- lastHeight:" + lastHeight + ", lineSpacing: " + subTitleHandler.getLineSpacing());

        RotationHandler.rotateView_certain(angle, subView, lastHeight, width_root, height_root);
        subView.requestLayout();

        // The second pass posts to a Handler bound to the calling thread's Looper, so this must be
        // called on a Looper thread such as the UI thread.
        if (angle_last != angle || isFullScreen) {
            angle_last = angle;

            // re-check the line count once the text has been laid out again
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("info--VideoView", "angle" + angle_last);

                    // The height is read again only when the line count differs, as when one line
                    // wraps to two after a turn; otherwise the earlier height is used again.
                    if (lastLine != subTitleHandler.getSubTitleView().getLineCount()) {//if wrong

                        lastLine = subTitleHandler.getSubTitleView().getLineCount();
                        lastHeight = subTitleHandler.getCalculateHeight();
                    }

                    Log.i("info--BarLayoutHandler2", "angle: " + angle_last + "lastLine" + lastLine + "- lastHeight:" + lastHeight + ", lineSpacing: " + subTitleHandler.getLineSpacing());

                    // angle_last is read when the task runs, so a later call that changed it sets
                    // the angle applied here.
                    RotationHandler.rotateView_certain(angle_last, subView, lastHeight, width_root, height_root);
                    subView.requestLayout();
                }
            }, 100);

        }
    }
}
