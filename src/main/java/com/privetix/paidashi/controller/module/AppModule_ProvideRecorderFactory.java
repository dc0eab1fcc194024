/*
 * Adapts AppModule.provideRecorder to a Factory. On each request it fetches a Context from
 * contextProvider, which supplies the package-qualified Context, and passes it on to build the
 * custom-camera IRecorder.
 */
package com.privetix.paidashi.controller.module;

import android.content.Context;

import com.privetix.paidashicore.recorder.bean.recorder.IRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRecorderFactory
        implements Factory<IRecorder> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideRecorderFactory(AppModule module,
                                            Provider<Context> contextProvider) {
        // These checks run only with assertions enabled, so otherwise nulls are stored as given.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public IRecorder get() {
        // Each get() asks contextProvider again and constructs a new CustomCameraRecorder, since
        // nothing is cached here. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideRecorder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static wrapper for the constructor, taking the same two arguments.
     */
    public static Factory<IRecorder> create(AppModule module,
                                            Provider<Context> contextProvider) {
        return new AppModule_ProvideRecorderFactory(module, contextProvider);
    }
}
