/*
 * Dagger module that binds two interfaces to objects the graph already builds: MessageBus to
 * LoginBeanImpl and RegisterApi to RegisterPresenter.
 */
package com.privetix.paidashi.di.binding;

import com.privetix.paidashi.application.service.message.MessageBus;
import com.privetix.paidashi.application.login.impl.LoginBeanImpl;
import com.privetix.paidashi.application.register.callback.RegisterApi;
import com.privetix.paidashi.application.register.presenter.RegisterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BindingModule {

    @Provides
    public MessageBus provideMessageBus(LoginBeanImpl loginBean) {
        // This is a plain upcast that creates nothing, so MessageBus users receive the very
        // LoginBeanImpl instance supplied.
        MessageBus bean = loginBean;
        return bean;
    }

    @Provides
    public RegisterApi provideRegisterApi(RegisterPresenter presenter) {
        RegisterApi api = presenter;
        return api;
    }
}
