package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Keeps the copy/paste menu of the subtitle text box from opening: the action mode is refused.
 */
class SelectionActionCallback implements ActionMode.Callback {
    final SubtitleEditor editor;

    SelectionActionCallback(SubtitleEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
