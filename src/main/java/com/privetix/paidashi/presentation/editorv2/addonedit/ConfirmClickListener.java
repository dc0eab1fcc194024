package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

/**
 * Commits the current edit.
 */
class ConfirmClickListener implements View.OnClickListener {
    final SubtitleEditPanel owner;

    ConfirmClickListener(SubtitleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.commitEdit();
    }
}
