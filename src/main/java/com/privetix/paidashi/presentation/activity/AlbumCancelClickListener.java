/*
 * Closes the album-create screen on click, hiding the soft keyboard first.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class AlbumCancelClickListener implements View.OnClickListener {

    final AlbumCreateActivity activity;

    AlbumCancelClickListener(final AlbumCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The keyboard is hidden while the activity and its focused field still exist, so it is
        // not left open after finish.
        activity.hideKeyboard();
        activity.finish();
    }

}
