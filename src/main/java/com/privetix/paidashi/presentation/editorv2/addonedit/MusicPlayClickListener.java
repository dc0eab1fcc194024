/*
 * Preview button for the music panel. A running preview is stopped. In item-active mode a new
 * preview starts at the active item's left edge. Other modes start nothing.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

class MusicPlayClickListener implements View.OnClickListener {

    final MusicEditorPresenter presenter;

    MusicPlayClickListener(MusicEditorPresenter musicEditorPresenter) {
        this.presenter = musicEditorPresenter;
    }

    @Override
    public void onClick(View v) {
        if (this.presenter.previewPlaying) {
            this.presenter.previewPlaying = false;
            this.presenter.getEditorActivity().togglePlayback();
            this.presenter.updatePreviewButtonText();
        } else if (this.presenter.mode == MusicEditorPresenter.MODE_ITEM_ACTIVE) {
            // Relies on activeTrackItem, which Timeline_Item_Active sets before switching to
            // active mode. MusicEditorPresenter ends the preview once the playhead passes the
            // item's right edge.
            this.presenter.story.seek(this.presenter.activeTrackItem.leftValue);
            this.presenter.previewPlaying = true;
            this.presenter.updatePreviewButtonText();
            this.presenter.story.stop();
            this.presenter.getEditorActivity().togglePlayback();
        } else if (this.presenter.mode == MusicEditorPresenter.MODE_ITEM_SELECTED) {
            this.presenter.getEditorActivity().getTimeSlider().getCurrentTrackItem();
        }
    }
}
