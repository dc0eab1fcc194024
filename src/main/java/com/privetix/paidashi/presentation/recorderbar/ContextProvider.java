/*
 * Dagger factory that supplies RecorderBarComponentImpl with a Context by asking the builder's
 * AppComponent2 for its package context. The module is copied from the builder at construction, so
 * the builder must already have its module set, which Builder.build enforces.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;

import com.privetix.paidashi.injection.AppComponent2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextProvider implements Factory<Context> {
    private final AppComponent2 module;

    final RecorderBarComponentImpl component;
    final RecorderBarComponentImpl.Builder builder;

    ContextProvider(RecorderBarComponentImpl component, RecorderBarComponentImpl.Builder builder) {
        this.component = component;
        this.builder = builder;
        this.module = builder.module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        // A null package context fails here with an exception instead of being injected.
        return Preconditions.checkNotNull(
                module.getPackageContext(),
                "Cannot return null from a non-@Nullable component method");
    }
}
