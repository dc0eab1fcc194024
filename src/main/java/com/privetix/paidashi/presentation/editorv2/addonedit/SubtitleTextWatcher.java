package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * After each edit of the subtitle text, the box grows if the text no longer fits in it.
 */
class SubtitleTextWatcher implements TextWatcher {
    final SubtitleEditor editor;

    SubtitleTextWatcher(SubtitleEditor editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editor.fitTextToBox();
    }
}
