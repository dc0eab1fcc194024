/*
 * Keeps the duration field between 1 and 60 seconds as the user types: after each edit it parses
 * the text and, when out of range, replaces it with the nearest bound, puts the caret after it and
 * shows a toast naming the limit.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.privetix.framework.support.ToastUtil;

class DurationTextWatcher implements TextWatcher {
    private final SelectMediaItemActivity activity;
    private final EditText durationInput;

    DurationTextWatcher(SelectMediaItemActivity activity, EditText durationInput) {
        this.activity = activity;
        this.durationInput = durationInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int value;
        try {
            // Non-numeric text, including an emptied field, is left as typed.
            value = Integer.valueOf(s.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // setText re-enters this watcher, but the replacement is in range so the second pass
        // changes nothing; typing 75 ends as 60.
        if (value > 60) {
            durationInput.setText("60");
            durationInput.setSelection(2);
            ToastUtil.showSuperToast(activity, "图片持续时长最大为60秒");
        } else if (value < 1) {
            durationInput.setText("1");
            durationInput.setSelection(1);
            ToastUtil.showSuperToast(activity, "图片持续时长最小为1秒");
        }
    }
}
