/*
 * Builds a square thumbnail of a saved image and hands it to the view's GL overlay to animate from
 * the centre of the work button. It returns early when the view has no parent or the button is
 * missing. It skips the animation when no bitmap loads or the overlay is absent.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.util.Log;

import com.privetix.framework.utils.BitmapLoader;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.ImageUtils;
import com.privetix.paidashi.library.draggable.DockState.Side;

class ThumbnailTask implements Runnable {
    final RecorderBarView view;
    final String imagePath;

    ThumbnailTask(RecorderBarView view, String imagePath) {
        this.view = view;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        if (view.getParent() == null || view.workBtn == null) {
            return;
        }

        // The target is 80 dp converted to pixels and then passed through computeSize, giving one
        // side length used for both loading and cropping.
        int width = DensityUtils.dp2px(80, view.getContext());
        int side = ImageUtils.computeSize(width, true);

        Bitmap screenshot = null;

        // Retry loading up to 10 times, ignoring out-of-memory failures
        for (int i = 0; i < 10; i++) {
            try {
                screenshot = BitmapLoader.load(imagePath, side, side);
            } catch (OutOfMemoryError e) {
            }
            // A null result and an OutOfMemoryError both lead to another attempt, so screenshot
            // can still be null after the loop.
            if (screenshot != null) {
                break;
            }
        }

        // OPTIONS_RECYCLE_INPUT lets the platform recycle the loaded bitmap once the crop is made,
        // so only the returned bitmap should be used from here on.
        screenshot = ThumbnailUtils.extractThumbnail(screenshot, side, side,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        int[] startXY = new int[2];
        view.workBtn.getLocationInWindow(startXY);
        // Adding half the button's size to its window position gives its centre, so a 60x60 button
        // at (100, 40) yields (130, 70).
        startXY[0] += view.workBtn.getWidth() / 2;
        startXY[1] += view.workBtn.getHeight() / 2;
        Log.d("@@@@", screenshot + "------------------------------------------------------------2423423432423343" + view.dockState);
        // 如果图片有问题就去掉动画
        if (screenshot != null && view.glOverlay != null) {
            // The last argument is true unless the bar is docked on the right side.
            view.glOverlay.showBitmap(screenshot, 128, 128, startXY[0], startXY[1], 500,
                    !view.dockState.side.equals(Side.RIGHT));
        }
    }
}
