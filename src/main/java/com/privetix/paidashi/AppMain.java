package com.privetix.paidashi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.paidashi.controller.component.DaggerPaidashiAddonComponent;
import com.privetix.paidashi.controller.component.PaidashiAddonComponent;
import com.privetix.paidashi.controller.module.AppModule;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.domain.CdnPolicyInfo;
import com.privetix.paidashi.infrastructure.manager.RootCheckManager;
import com.privetix.paidashicore.Paidashi;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.beans.cookie.ICookieManager;

import javax.inject.Inject;

/**
 * The app object as the add-on classes built on PaidashiAddonComponent see it. The process state
 * (contexts, current activity, record limit) is PaidashiApp's; this object adds the add-on
 * component, built on the core component of Paidashi the first time a class asks for it, and the
 * members that component injects.
 */
public class AppMain {
    private static volatile AppMain instance;

    @Inject
    AppData appData;
    @Inject
    ICookieManager cookieManager;
    @Inject
    RootCheckManager rootCheckManager;
    @Inject
    SharedPreferences userPrefs;
    @Inject
    public IHttpRequestClient client;
    @Inject
    Account account;
    @Inject
    public RequestParamsFactory factory;

    /** CDN policy used by the video statistics; unset until a policy is loaded. */
    public CdnPolicyInfo cdnInfo;
    /** True while videos are played from the huya source. */
    public boolean isHuyaSource = false;
    /** Package whose resources AddonTools reads; unset means the host's own. */
    public String hostAssetsPackageName;

    private Application application;
    private Context packageContext;
    private PaidashiAddonComponent paidashiAddonComponent;

    private AppMain() {
    }

    public static AppMain getInstance() {
        if (instance == null) {
            synchronized (AppMain.class) {
                if (instance == null) {
                    instance = new AppMain();
                }
            }
        }
        return instance;
    }

    /**
     * Called by PaidashiApp.init2 with the same application and package context.
     */
    public void init(Application application, Context packageContext) {
        this.application = application;
        this.packageContext = packageContext;
    }

    public synchronized PaidashiAddonComponent getPaidashiAddonComponent() {
        if (paidashiAddonComponent == null) {
            Paidashi core = Paidashi.getInstance();
            if (core.getPaidashiCoreComponent() == null) {
                core.initializeObjectGraph(application, packageContext);
            }
            paidashiAddonComponent = DaggerPaidashiAddonComponent.builder()
                    .appModule(new AppModule())
                    .paidashiCoreComponent(core.getPaidashiCoreComponent())
                    .build();
            paidashiAddonComponent.inject(this);
        }
        return paidashiAddonComponent;
    }

    public Context getPackageContext() {
        return packageContext;
    }

    public AppData getAppData() {
        getPaidashiAddonComponent();
        return appData;
    }

    public Activity getCurrentActivity() {
        return PaidashiApp.getInstance().getCurrentActivity();
    }

    public boolean isRecordTimeLimited(int time) {
        return PaidashiApp.getInstance().isRecordTooLong(time);
    }
}
