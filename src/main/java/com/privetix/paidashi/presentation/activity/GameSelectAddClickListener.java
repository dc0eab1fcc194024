/*
 * Opens GameIDSelectActivity from the game select screen, for a result with request code 100. The
 * target is named by the activity context's package name.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.view.View;

class GameSelectAddClickListener implements View.OnClickListener {
    final GameSelectActivity activity;

    GameSelectAddClickListener(GameSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent();
        it.setClassName(activity.mContext.getPackageName(), GameIDSelectActivity.class.getName());
        activity.startActivityForResult(it, 100);
    }
}
