package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

/**
 * Any click on the outer area pauses playback.
 */
class OuterClickListener implements View.OnClickListener {
    final SubtitleEditPanel owner;

    OuterClickListener(SubtitleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pausePlayback();
    }
}
