package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Clicks open the change-avatar dialog through showChangeAvatarDialog.
 */
class AvatarClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    AvatarClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.showChangeAvatarDialog();
    }

}
