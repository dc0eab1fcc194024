/*
 * Text watcher that clamps an image duration field to the range 1 to 60. It rewrites out-of-range
 * input and shows a toast that names the bound.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.privetix.framework.support.ToastUtil;

class ImageDurationWatcher implements TextWatcher {

    final SelectMediaItemActivityV2 activity;
    final EditText editText;

    ImageDurationWatcher(SelectMediaItemActivityV2 activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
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
            // Empty or non-numeric text throws here; the exception is logged and the text stays as
            // typed.
            value = Integer.valueOf(s.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (value > 60) {
            // For example, typing 75 becomes 60. The setText call fires this watcher again, but 60
            // is in range, so it stops there.
            editText.setText("60");
            // Puts the cursor after the two characters of 60, or after the single character of 1
            // in the branch below.
            editText.setSelection(2);
            ToastUtil.showSuperToast(activity, "图片持续时长最大为60秒");
        } else if (value < 1) {
            editText.setText("1");
            editText.setSelection(1);
            ToastUtil.showSuperToast(activity, "图片持续时长最小为1秒");
        }
    }
}
