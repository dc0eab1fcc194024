/*
 * Moves the subtitle text area to no horizontal shift, at a y equal to the root's height minus the
 * background image's bottom, immediately.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

class PreviewLayoutRunnable implements Runnable {

    final SubtitleEditor helper;

    PreviewLayoutRunnable(SubtitleEditor subtitleEditor) {
        this.helper = subtitleEditor;
    }

    @Override
    public void run() {
        helper.textArea.animate().translationX(0).y(helper.layoutRoot.getHeight() - helper.backgroundImage.getBottom()).setDuration(0).start();
    }
}
