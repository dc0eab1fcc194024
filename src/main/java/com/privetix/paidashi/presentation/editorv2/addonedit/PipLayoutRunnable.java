/*
 * Moves the owner's image area to the layout X and Y stored in a picture addon's info. The
 * zero-length animation makes the move immediate.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;

class PipLayoutRunnable implements Runnable {
    final AddonEditPanel owner;
    final PIPAddonInfo info;

    PipLayoutRunnable(AddonEditPanel owner, PIPAddonInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.imageArea.animate().x(info.getLayoutX()).y(info.getLayoutY()).setDuration(0).start();
    }
}
