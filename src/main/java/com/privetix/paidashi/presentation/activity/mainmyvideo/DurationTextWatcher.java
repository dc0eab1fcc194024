/*
 * Clamps the typed duration to whole seconds from 1 to 60 as the user edits, rewriting
 * out-of-range text and showing a toast that names the limit that was hit.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.privetix.framework.support.ToastUtil;

class DurationTextWatcher implements TextWatcher {
    final DurationEditClickListener parent;

    final EditText text;
    DurationTextWatcher(DurationEditClickListener durationEditClickListener, EditText editText) {
        this.parent = durationEditClickListener;
        this.text = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int i;
        try {
            // Empty or non-numeric text is left as it is here; the dialog's confirm step skips
            // such input.
            i = Integer.valueOf(s.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (i > 60) {
            // setText fires afterTextChanged again, but "60" is in range, so the second pass
            // changes nothing; setSelection(2) puts the cursor after both digits. Typing 75 leaves
            // 60.
            text.setText("60");
            text.setSelection(2);
            ToastUtil.showSuperToast(parent.parent.adapter.fragment.getActivity(), "图片持续时长最大为60秒");
        } else if (i < 1) {
            // 0 is rewritten to 1, and the second pass stops in the same way.
            text.setText("1");
            text.setSelection(1);
            ToastUtil.showSuperToast(parent.parent.adapter.fragment.getActivity(), "图片持续时长最小为1秒");
        }
    }
}
