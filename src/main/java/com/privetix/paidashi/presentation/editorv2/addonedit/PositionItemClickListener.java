/*
 * Only stores the clicked position as the owner's speedIndex. Nothing changes on the clip until
 * SpeedApplyClickListener reads that value.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;
import android.widget.AdapterView;

class PositionItemClickListener implements AdapterView.OnItemClickListener {
    final SubtitleEditPanel owner;

    PositionItemClickListener(SubtitleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View selectedView, int pos, long id) {
        owner.speedIndex = pos;
    }
}
