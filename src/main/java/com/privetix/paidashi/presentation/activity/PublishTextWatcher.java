/*
 * Text watcher that limits the publish comment. After each edit, it passes the input's full text
 * to StringUtils.limitLength with 72.0. When a non-null string comes back, it writes that string
 * into the input and moves the cursor to its end.
 */
package com.privetix.paidashi.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.privetix.framework.utils.StringUtils;

class PublishTextWatcher implements TextWatcher {
    final PhotoPublishActivity activity;

    PublishTextWatcher(PhotoPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = StringUtils.limitLength(activity.commentInput.getText()
                .toString(), 72.0);

        if (content != null) {
            activity.commentInput.setText(content);
            activity.commentInput.setSelection(content.length());
        }
    }
}
