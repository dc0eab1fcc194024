/*
 * Resizes the image to the base size times the scale, unless the result would run past the edit
 * view. An out-of-bounds scale is dropped, not clamped.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

class ScaleClampRunnable implements Runnable {
    final AddonEditPanel owner;
    final float scale;

    ScaleClampRunnable(AddonEditPanel owner, float scale) {
        this.owner = owner;
        this.scale = scale;
    }

    @Override
    public void run() {
        if ((owner.baseHeight * scale) + owner.imageArea.getTop() > owner.editPicView.getHeight()) {
            return;
        }
        // The width test counts the left offset twice, so the image must fit with equal margins.
        // Base 100, scale 1.5 and left 20 need a view at least 190 wide.
        if ((owner.baseWidth * scale) + owner.imageArea.getLeft() * 2 > owner.editPicView.getWidth()) {
            return;
        }
        owner.setImageSize((int) (scale * owner.baseWidth), (int) (scale * owner.baseHeight));
    }
}
