/*
 * Calls growRight or restoreRight depending on whether the loop checkbox is checked when the click
 * arrives.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

class ToggleCheckClickListener implements View.OnClickListener {
    final AddonEditPanel owner;

    ToggleCheckClickListener(AddonEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.loopCheck.isChecked()) {
            owner.growRight();
        } else {
            owner.restoreRight();
        }
    }
}
