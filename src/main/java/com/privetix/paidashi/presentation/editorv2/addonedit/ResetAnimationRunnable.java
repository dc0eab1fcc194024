/*
 * Snaps the panel's image area back to zero X and Y translation when run, using a zero-duration
 * animation so the move is immediate.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

class ResetAnimationRunnable implements Runnable {
    final AddonEditPanel host;

    ResetAnimationRunnable(AddonEditPanel host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.imageArea.animate()
                .translationY(0)
                .translationX(0)
                .setDuration(0)
                .start();
    }
}
