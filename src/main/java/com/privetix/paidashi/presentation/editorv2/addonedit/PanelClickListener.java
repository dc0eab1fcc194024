/*
 * Forwards a click to the owner's removeCurrent, which decides what gets removed.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final AddonEditPanel owner;

    PanelClickListener(AddonEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.removeCurrent();
    }
}
