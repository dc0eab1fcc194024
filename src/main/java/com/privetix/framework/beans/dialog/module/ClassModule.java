/*
 * Dagger module that binds the raw Class qualified by ClassQualifier to DialogLayout.class, the
 * value injected into fields with that qualifier.
 */
package com.privetix.framework.beans.dialog.module;

import com.privetix.framework.beans.confirm.DialogLayout;

import dagger.Provides;

@dagger.Module
public class ClassModule {
    @Provides
    @DialogQualifiers.ClassQualifier
    public Class provideClass() {
        return DialogLayout.class;
    }
}
