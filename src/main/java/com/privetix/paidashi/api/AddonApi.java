package com.privetix.paidashi.api;

import android.content.Context;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashicore.bean.Account;

import javax.inject.Inject;

/**
 * The add-on's state as the host side of the add-on component sees it: app data, account and
 * package context. The host's events themselves are served by host.HostEventReceiver.
 */
public class AddonApi {
    @Inject
    AppData appData;
    @Inject
    Account account;
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;

    public AddonApi() {
        AppMain.getInstance().getPaidashiAddonComponent().inject(this);
    }
}
