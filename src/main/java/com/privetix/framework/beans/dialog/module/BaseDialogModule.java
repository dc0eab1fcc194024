package com.privetix.framework.beans.dialog.module;

import com.privetix.framework.beans.dialog.DialogOptionsBuilder;

import dagger.Provides;

/**
 * Binds DialogOptionsBuilder to the injected com.privetix.framework.beans.confirm.DialogBuilder.DialogBuilderImpl and returns it
 * unchanged.
 */
@dagger.Module(includes = ClassModule.class)
public class BaseDialogModule {
    @Provides
    public DialogOptionsBuilder provideDialog(com.privetix.framework.beans.confirm.DialogBuilder.DialogBuilderImpl builder) {
        return builder;
    }
}
