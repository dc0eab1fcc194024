package com.privetix.paidashi.infrastructure.manager;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.paidashi.AppMain;
import com.privetix.system.beans.account.IAccount;

import javax.inject.Inject;

/**
 * Add-on wide sender of server logs, with the client, params factory and account it sends with.
 */
public class LogServerManager {
    @Inject
    IHttpRequestClient client;
    @Inject
    RequestParamsFactory paramsFactory;
    @Inject
    IAccount account;

    public LogServerManager() {
        AppMain.getInstance().getPaidashiAddonComponent().inject(this);
    }
}
