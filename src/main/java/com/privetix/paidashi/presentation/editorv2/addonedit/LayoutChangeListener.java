package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

/**
 * When the edited box on the preview is laid out again (moved or resized), its corner buttons are
 * moved back inside it, away from the edges that run off the preview.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final PreviewBoundsHelper helper;

    LayoutChangeListener(AddonEditPanel panel) {
        this.helper = panel.boundsHelper;
    }

    LayoutChangeListener(SubtitleEditor editor) {
        this.helper = editor.transformHelper;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        helper.alignImages();
    }
}
