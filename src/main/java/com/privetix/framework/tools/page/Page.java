/*
 * Base class for a screen shown inside a CustomDialog. PageLauncher creates the subclass through
 * its no-argument constructor, asks createView for its content, shows the dialog, hands it in
 * through setDialog and then calls onAttach. dismiss and hideKeyboard do nothing until that dialog
 * is set. setResult forwards a Bundle to the StateSaver listener when one is set.
 */
package com.privetix.framework.tools.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.tools.state.StateSaver;

public abstract class Page {

    private CustomDialog dialog;
    private StateSaver listener;

    /**
     * 取消dialog
     */
    public final void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * 隐藏dialog中的输入法
     */
    public void hideKeyboard() {
        if (dialog != null)
            dialog.hideKeyboard();
    }

    protected abstract void onDialogCancel();

    protected abstract void onAttach(Bundle args, Activity activity);

    public void onRestoreState(Bundle args) {

    }

    protected abstract View createView(Context context);

    final void setDialog(CustomDialog dialog) {
        this.dialog = dialog;
    }

    public final void setListener(StateSaver listener) {
        this.listener = listener;
    }

    protected final void setResult(Bundle state) {
        if (listener != null)
            listener.onResult(state);
    }

}
