package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

/**
 * A click on the delete button pauses playback, then deletes the selected clip.
 */
class OuterClickListener implements View.OnClickListener {
    final SubtitleEditPanel owner;

    OuterClickListener(SubtitleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pausePlayback();
        owner.getEditorActivity().deleteClip();
    }
}
