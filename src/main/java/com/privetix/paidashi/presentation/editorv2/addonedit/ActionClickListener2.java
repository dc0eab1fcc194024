package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

/**
 * A click on the cut button cuts the clip at the playhead, then refreshes the panel state.
 */
class ActionClickListener2 implements View.OnClickListener {

    private final SubtitleEditPanel panel;

    ActionClickListener2(SubtitleEditPanel subtitleEditPanel) {

        panel = subtitleEditPanel;
    }

    public void onClick(View v) {
        panel.getEditorActivity().cutClip();
        panel.refreshState();
    }
}
