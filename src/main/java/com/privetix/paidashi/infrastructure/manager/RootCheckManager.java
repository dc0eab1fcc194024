package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.domain.AppData;

import javax.inject.Inject;

/**
 * Add-on wide holder of the root check state: the app data and the package context that the
 * root screens work with.
 */
public class RootCheckManager {
    @Inject
    AppData appData;
    @QualifierPackageContext.packageContext
    @Inject
    Context context;

    public RootCheckManager() {
        AppMain.getInstance().getPaidashiAddonComponent().inject(this);
    }
}
