package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * After each edit of the video header text, the text box grows if the text no longer fits in it.
 */
class EditTextWatcher implements TextWatcher {
    final SubtitleEditPanel panel;

    EditTextWatcher(SubtitleEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        panel.fitTextToBox();
    }
}
