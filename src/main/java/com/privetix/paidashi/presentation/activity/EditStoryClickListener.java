/*
 * A click handler that has the editing activity open its preview, whichever view was clicked.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class EditStoryClickListener implements View.OnClickListener {
    final EditStoryV3Activity activity;

    EditStoryClickListener(EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        activity.openPreview();
    }
}
