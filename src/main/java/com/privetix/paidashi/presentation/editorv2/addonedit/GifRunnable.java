/*
 * Moves the panel's image area straight to the GIF addon's stored layout position, using a
 * zero-duration animation, when the runnable runs.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;

class GifRunnable implements Runnable {

    private final AddonEditPanel panel;

    private final GifAddonInfo info;

    GifRunnable(AddonEditPanel addonEditPanel, GifAddonInfo gifAddonInfo) {
        panel = addonEditPanel;
        info = gifAddonInfo;
    }

    public void run() {
        panel.imageArea.animate().x(info.getLayoutX()).y(info.getLayoutY()).setDuration(0)
                .start();
    }
}
