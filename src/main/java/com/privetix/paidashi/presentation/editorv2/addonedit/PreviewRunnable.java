/*
 * Ends a transition preview once its delay elapses: the gallery becomes selectable again, and if
 * playback is still running it is paused and both slider and story return to beginTime. Removing
 * previewRunnable drops any further queued copies, such as one left by a repeated playPreview.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.util.Log;

class PreviewRunnable implements Runnable {

    private final TransitionPresenter presenter;

    PreviewRunnable(TransitionPresenter transitionPresenter) {

        presenter = transitionPresenter;
    }

    public void run() {
        presenter.updateGalleryState(true);

        if (presenter.story2.isPlaying()) {
            presenter.getEditorActivity().pausePlayback();
            presenter.previewing = false;
            Log.d("EditorTransitionPM", "预览转场动画 :::beginTime:"+ presenter.beginTime+"---------endTime"+ presenter.endTime);
            presenter.getEditorActivity().getTimeSlider().setCurrentTime(presenter.beginTime);
            presenter.story2.seek(presenter.beginTime, true);
            presenter.handler.removeCallbacks(presenter.previewRunnable);
        }
    }
}
