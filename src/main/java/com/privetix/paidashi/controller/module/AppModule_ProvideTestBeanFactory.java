/*
 * Adapts AppModule.provideTestBean to a Factory. It draws a TestBeanImpl from bProvider on each
 * request and passes it through the module, which returns that same object typed as ITestBean.
 */
package com.privetix.paidashi.controller.module;

import com.privetix.paidashi.application.beans.ITestBean;
import com.privetix.paidashi.application.beans.TestBeanImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTestBeanFactory
        implements Factory<ITestBean> {
    private final AppModule module;
    private final Provider<TestBeanImpl> bProvider;

    public AppModule_ProvideTestBeanFactory(AppModule module, Provider<TestBeanImpl> bProvider) {

        // Assertions guard these arguments only when they are enabled; otherwise nulls pass
        // through the constructor.
        assert module != null;
        this.module = module;
        assert bProvider != null;
        this.bProvider = bProvider;
    }

    @Override
    public ITestBean get() {
        // Whether callers share a TestBeanImpl depends on bProvider, since the module adds no
        // instance of its own. A null value throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideTestBean(bProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the two-argument constructor.
     */
    public static Factory<ITestBean> create(
            AppModule module, Provider<TestBeanImpl> bProvider) {
        return new AppModule_ProvideTestBeanFactory(
                module, bProvider);
    }
}
