package com.privetix.system.component;

import com.privetix.system.api.ILogin;
import com.privetix.system.api.module.PrivetixLoginActionModule;
import com.privetix.system.beans.account.IPrivetixAccount;
import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.module.PrivetixLoginActionScope;
import com.privetix.system.module.PrivetixNetModule;

import dagger.Component;

/**
 * This scope is narrower and built on top of PrivetixGlobalComponent. It adds the account, login and
 * share objects from PrivetixLoginActionModule.
 */
@PrivetixLoginActionScope
@Component(dependencies = {PrivetixGlobalComponent.class},modules = {PrivetixLoginActionModule.class, PrivetixNetModule.class})
public interface PrivetixLoginActionComponent extends PrivetixGlobalComponent {
    IPrivetixAccount getPrivetixAccount();
    ILogin getGoplayAccount();
    IAppshare getAipaishare();
}
