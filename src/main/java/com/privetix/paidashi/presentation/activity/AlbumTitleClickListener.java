/*
 * Confirms the album title typed into the activity's name field. A non-empty title goes back to
 * the caller as an extra under "title" with RESULT_OK, and the screen closes. An empty one shows a
 * prompt toast and keeps the screen open.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;

class AlbumTitleClickListener implements View.OnClickListener {

    final AlbumCreateActivity activity;

    AlbumTitleClickListener(final AlbumCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final String title = activity.albumNameEdit.getText().toString();
        if (!StringUtils.isEmpty(title)) {
            Bundle bundle = new Bundle();
            // "title" is the key the receiving screen must read from the returned extras.
            bundle.putString("title", title);
            final Intent intent = new Intent();
            intent.putExtras(bundle);
            // The result is handed over before finish() so it is in place when the activity
            // closes.
            activity.setResult2(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtil.showSuperToastAlt(activity.packageContext, R.string.please_input_album_title);
        }
    }

}
