package com.privetix.framework.beans.dialog.module;

import com.privetix.framework.beans.dialog.DialogOptionsBuilder;
import com.privetix.framework.beans.dialog.confirm.ContextDialog;

import dagger.Provides;

/**
 * Binds DialogOptionsBuilder to the injected ContextDialog.DialogBuilderImpl and returns it
 * unchanged.
 */
@dagger.Module(includes = ClassModule.class)
public class BaseDialogModule {
    @Provides
    public DialogOptionsBuilder provideDialog(ContextDialog.DialogBuilderImpl builder) {
        return builder;
    }
}
