/*
 * Moves the cursor to the end of the subtitle panel's text when run, because a single-offset
 * setSelection collapses the selection to a caret.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

class SelectAllRunnable implements Runnable {
    final SubtitleEditPanel editor;

    SelectAllRunnable(SubtitleEditPanel editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        editor.editText.setSelection(editor.editText.getText().toString().length());
    }
}
