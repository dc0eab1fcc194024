/*
 * Shows the button row again and hides the step layout, undoing what SpeedPanelShowClickListener
 * shows.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

class PanelHideClickListener implements View.OnClickListener {
    final SubtitleEditPanel owner;

    PanelHideClickListener(SubtitleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.buttonLayout.setVisibility(View.VISIBLE);
        owner.stepViewLayout.setVisibility(View.GONE);
    }
}
