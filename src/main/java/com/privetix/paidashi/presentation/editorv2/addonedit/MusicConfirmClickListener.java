/*
 * Confirm button for the music panel. In item-selected mode it stores the slider's current item as
 * selectedTrackItem. In item-active mode it ends the active edit, which removes that item. Other
 * modes do nothing.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

class MusicConfirmClickListener implements View.OnClickListener {

    final MusicEditorPresenter presenter;

    MusicConfirmClickListener(MusicEditorPresenter musicEditorPresenter) {
        this.presenter = musicEditorPresenter;
    }

    @Override
    public void onClick(View view) {
        if (this.presenter.mode == MusicEditorPresenter.MODE_ITEM_SELECTED) {
            this.presenter.selectedTrackItem = this.presenter.getEditorActivity().getTimeSlider().getCurrentTrackItem();
        } else if (this.presenter.mode == MusicEditorPresenter.MODE_ITEM_ACTIVE) {
            this.presenter.finishActiveEdit();
        }
    }
}
