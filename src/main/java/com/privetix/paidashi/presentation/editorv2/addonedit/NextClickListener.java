/*
 * Opens the editor activity's picture picker on each click of the bound view.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    private final AddonEditPanel panel;

    NextClickListener(AddonEditPanel addonEditPanel) {

        panel = addonEditPanel;
    }

    public void onClick(View v) {
        panel.getEditorActivity().openPicPicker();
    }
}
