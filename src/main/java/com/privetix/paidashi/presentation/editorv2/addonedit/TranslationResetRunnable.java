/*
 * Sets the image area's X and Y translation back to zero at once; its layout position is not
 * changed.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

class TranslationResetRunnable implements Runnable {
    final AddonEditPanel owner;

    TranslationResetRunnable(AddonEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.imageArea.animate().translationY(0).translationX(0).setDuration(0).start();
    }
}
