/*
 * Moves the subtitle editor's text area to the layout x and y saved in a subtitle info.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;

class SubtitleLayoutRunnable2 implements Runnable {

    final SubtitleEditor helper;
    final SubtitleAddonInfo info;

    SubtitleLayoutRunnable2(SubtitleEditor subtitleEditor, SubtitleAddonInfo subtitleAddonInfo) {
        this.helper = subtitleEditor;
        this.info = subtitleAddonInfo;
    }

    @Override
    public void run() {
        // Zero duration makes the move immediate.
        helper.textArea.animate().x(info.getLayoutX()).y(info.getLayoutY()).setDuration(0).start();
    }
}
