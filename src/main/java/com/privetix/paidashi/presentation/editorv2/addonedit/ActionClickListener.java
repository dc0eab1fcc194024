/*
 * Forwards every click on the view it is attached to into the presenter's record handler, ignoring
 * which view was clicked.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final SoundEditPresenter host;

    ActionClickListener(SoundEditPresenter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onRecordClick();
    }
}
