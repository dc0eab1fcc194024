/*
 * Moves the owner's image area to the layout X and Y stored in a gif addon's info. The zero-length
 * animation makes the move immediate.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;

class GifLayoutRunnable implements Runnable {
    final AddonEditPanel owner;
    final GifAddonInfo info;

    GifLayoutRunnable(AddonEditPanel owner, GifAddonInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.imageArea.animate().x(info.getLayoutX()).y(info.getLayoutY()).setDuration(0).start();
    }
}
