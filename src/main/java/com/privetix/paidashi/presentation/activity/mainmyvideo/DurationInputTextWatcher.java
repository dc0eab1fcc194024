/*
 * Keeps the typed image duration between 1 and 60 seconds. Out-of-range text is rewritten to the
 * nearest limit, the cursor is moved to its end and a toast is shown.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.privetix.framework.support.ToastUtil;

/**
 * 输入设置图片时长时做时长限制
 */
class DurationInputTextWatcher implements TextWatcher {
    /**
     * 宿主Fragment
     */
    final SelectMediaItemFragment fragment;
    /**
     * 操作的EditText
     */
    final EditText editText;

    DurationInputTextWatcher(SelectMediaItemFragment selectMediaItemFragment, EditText editText) {
        this.fragment = selectMediaItemFragment;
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
            value = Integer.valueOf(s.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // Text that does not parse, including an empty field, is left as typed so the user can
            // clear the field and type again.
            return;
        }
        // Example: typing 75 becomes 60 with the cursor after both digits, and 0 or a negative
        // number becomes 1.
        if (value > 60) {
            this.editText.setText("60");
            this.editText.setSelection(2);
            ToastUtil.showSuperToast(this.fragment.getActivity(), "图片持续时长最大为60秒");
        } else if (value < 1) {
            this.editText.setText("1");
            this.editText.setSelection(1);
            ToastUtil.showSuperToast(this.fragment.getActivity(), "图片持续时长最小为1秒");
        }
    }
}
