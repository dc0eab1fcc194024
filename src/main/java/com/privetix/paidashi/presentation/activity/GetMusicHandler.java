/*
 * Handles every message it receives by checking the music search box. If the box holds non-blank
 * text, the soft keyboard is hidden and the activity switches to mode 1; blank text does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.privetix.framework.utils.StringUtils;

class GetMusicHandler extends Handler {
    final GetMusicActivity activity;

    GetMusicHandler(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!StringUtils.isBlank(activity.searchView.getText().toString())) {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus must return a view here, because its window token is needed to hide
            // the keyboard.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            activity.setMode(1);
        }
    }
}
