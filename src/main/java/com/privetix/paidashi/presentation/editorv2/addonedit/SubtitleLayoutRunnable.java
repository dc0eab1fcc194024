/*
 * Moves the owner's text area to the layout X and Y stored in a subtitle addon's info. The
 * zero-length animation makes the move immediate.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;

class SubtitleLayoutRunnable implements Runnable {
    final SubtitleEditPanel owner;
    final SubtitleAddonInfo info;

    SubtitleLayoutRunnable(SubtitleEditPanel owner, SubtitleAddonInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.textArea.animate().x(info.getLayoutX()).y(info.getLayoutY()).setDuration(0).start();
    }
}
