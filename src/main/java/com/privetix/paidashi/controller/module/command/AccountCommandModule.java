/*
 * Dagger module that binds the login and register interfaces to their concrete implementations,
 * which the graph itself supplies.
 */
package com.privetix.paidashi.controller.module.command;

import com.privetix.paidashi.application.beans.login.ILoginBean;
import com.privetix.paidashi.application.beans.login.impl.LoginBeanImpl;
import com.privetix.paidashi.application.beans.register.IRegisterBean;
import com.privetix.paidashi.application.beans.register.impl.RegisterBeanImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountCommandModule {

    /**
     * The injected LoginBeanImpl is returned unchanged, so ILoginBean users get exactly the
     * instance the graph built.
     */
    @Provides
    public ILoginBean provideLoginBean(LoginBeanImpl lb) {
        return lb;
    }

    /**
     * Same pass-through pattern for registration: the RegisterBeanImpl argument is the result.
     */
    @Provides
    public IRegisterBean proviceRegisterBean(RegisterBeanImpl rb) {
        return rb;
    }

}
