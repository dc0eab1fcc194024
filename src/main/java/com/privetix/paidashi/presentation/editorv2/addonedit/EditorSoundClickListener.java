/*
 * Handles a click on the sound control. With dubbing disabled, it removes the timeline's current
 * track item and stops any preview. While voice or music dubbing is being edited, it ends that
 * edit instead.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.util.Log;
import android.view.View;

class EditorSoundClickListener implements View.OnClickListener {
	final SoundEditPresenter presenter;

	EditorSoundClickListener(SoundEditPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View view) {
		if (presenter.dubMode == SoundEditPresenter.STATE_DISABLED) {
			// The item is read fresh from the time slider, so the removal acts on whatever the
			// slider shows at click time.
			presenter.currentTrackItem = presenter.getEditorActivity().getTimeSlider().getCurrentTrackItem();
			Log.d("EditorSoundPM", "call on getCurrentTrackItem -- 2");
			presenter.removeTrackItem(presenter.currentTrackItem);

			// The preview flag and button text are reset before playback pauses.
			if (presenter.isPreviewing) {
				presenter.isPreviewing = false;
				presenter.updatePreviewButtonText();

				presenter.getEditorActivity().pausePlayback();
			}
		} else if (presenter.dubMode == SoundEditPresenter.STATE_EDITING
				|| presenter.musicDubMode == SoundEditPresenter.STATE_EDITING) {
			presenter.stopEditing();
		}
	}

}
