/*
 * Dagger module with two bindings. DialogOptionsBuilder resolves to the injected
 * DialogParams.DialogBuilder, returned unchanged. beans.dialog.DialogBuilder resolves to a new
 * ViewDialog.ViewDialogBuilder for the given activity. ClassModule is included to supply the
 * qualified dialog class.
 */
package com.privetix.framework.beans.dialog.module;

import android.app.Activity;

import com.privetix.framework.beans.dialog.DialogOptionsBuilder;
import com.privetix.framework.beans.confirm.DialogParams;
import com.privetix.framework.beans.confirm.ViewDialog;

import dagger.Provides;

@dagger.Module(includes = ClassModule.class)
public class DialogModule {
    @Provides
    public DialogOptionsBuilder provideDialog(DialogParams.DialogBuilder builder) {
        return builder;
    }

    @Provides
    public com.privetix.framework.beans.dialog.DialogBuilder provideActivityDialog(
            Activity activity) {
        return new ViewDialog.ViewDialogBuilder(activity);
    }
}
