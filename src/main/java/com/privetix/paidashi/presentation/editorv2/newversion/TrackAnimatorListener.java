/*
 * Lights the track's transfer image while its animation runs: it is activated on start and
 * deactivated on end or cancel, so a cancelled animation does not leave it lit. Repeats change
 * nothing.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.animation.Animator;

class TrackAnimatorListener implements Animator.AnimatorListener {
    final EditorTimeSlider3_2 timeSlider;
    final MediaItemTrack_2 item;

    TrackAnimatorListener(EditorTimeSlider3_2 slider, MediaItemTrack_2 track) {
        timeSlider = slider;
        item = track;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        item.transferImage.setActivated(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        item.transferImage.setActivated(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        item.transferImage.setActivated(false);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
