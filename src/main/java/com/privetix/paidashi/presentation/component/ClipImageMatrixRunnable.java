/*
 * Switches a ClipImageView to matrix scaling and copies its current image matrix into the view's
 * own matrix field, so later transforms start from what is shown on screen.
 */
package com.privetix.paidashi.presentation.component;

import android.widget.ImageView;

class ClipImageMatrixRunnable implements Runnable {
    final ClipImageView clipView;

    ClipImageMatrixRunnable(ClipImageView clipView) {
        this.clipView = clipView;
    }

    @Override
    public void run() {
        clipView.setScaleType(ImageView.ScaleType.MATRIX);
        clipView.matrix.set(clipView.getImageMatrix()); //记录当前图片矩阵
    }
}
