package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogInterceptor;
import com.privetix.framework.support.ToastUtil;

/**
 * Show, dismiss and cancel all hide the soft keyboard from the nickname field's window.
 */
class NameDialogCallback implements DialogInterceptor {

    final EditMessageaActivity activity;
    final EditText text;

    NameDialogCallback(final EditMessageaActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
        // An empty nickname is not sent and a toast is shown instead; true is returned either way.
        String nickname = text.getText().toString();
        if (!TextUtils.isEmpty(nickname)) {
            activity.updateNickname(nickname);
        } else {
            ToastUtil.showSuperToastAlt(activity, "昵称不能为空");
        }
        return true;
    }

    @Override
    public boolean onNo(DialogHost dialog) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
        // Dismissal is never blocked; it only hides the keyboard.
        return true;
    }

    @Override
    public void onCancel(DialogHost dialogHosts) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
    }

}
