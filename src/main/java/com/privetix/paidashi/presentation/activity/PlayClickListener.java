/*
 * A click handler that has the editing activity switch between playing and paused.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final EditStoryV3Activity activity;

    PlayClickListener(EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        activity.togglePlayback();
    }
}
