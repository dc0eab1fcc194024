/*
 * Preview button for the sound panel, and a running preview is stopped first. Otherwise a preview
 * starts only when dubMode or musicDubMode is STATE_EDITING. It then seeks to the selected item's
 * left edge, marks previewing, stops the story and toggles playback. Any other state starts
 * nothing and only logs in STATE_DISABLED.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.util.Log;
import android.view.View;

class SoundPlayClickListener implements View.OnClickListener {

    final SoundEditPresenter presenter;

    SoundPlayClickListener(SoundEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (this.presenter.isPreviewing) {
            this.presenter.isPreviewing = false;
            this.presenter.getEditorActivity().togglePlayback();
            this.presenter.updatePreviewButtonText();
            return;
        } else if (this.presenter.dubMode != SoundEditPresenter.STATE_EDITING
                && this.presenter.musicDubMode != SoundEditPresenter.STATE_EDITING) {
            if (this.presenter.dubMode == SoundEditPresenter.STATE_DISABLED) {
                this.presenter.getEditorActivity().getTimeSlider().getCurrentTrackItem();
                Log.d("EditorSoundPM", "call on getCurrentTrackItem -- 1");
            }
            return;
        } else {
            // selectedItem must be set whenever either mode is editing.
            this.presenter.story.seek(this.presenter.selectedItem.leftValue);
            this.presenter.isPreviewing = true;
            this.presenter.updatePreviewButtonText();
            this.presenter.story.stop();
            this.presenter.getEditorActivity().togglePlayback();
            return;
        }
    }
}
