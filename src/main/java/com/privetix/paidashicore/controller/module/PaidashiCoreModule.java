/*
 * Declares the core Dagger bindings and pulls in DaoModule. They cover the stored account, device
 * rotation, orientation and root helpers, the upload HTTP client, the statistics agent and the
 * pre-publish task. Each binding except the "prePublish" Task carries PaidashiCoreScope. Account
 * is read from the "account" SharedPreferences, then bound a second time as IAccount.
 */
package com.privetix.paidashicore.controller.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.okhttpimpl.OkHttpClientImpl;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.controller.Scope.PaidashiCoreScope;
import com.privetix.paidashicore.dao.provider.DaoModule;
import com.privetix.paidashicore.infrastructure.common.DeviceOrientation;
import com.privetix.paidashicore.infrastructure.common.OrientationRecoder;
import com.privetix.paidashicore.infrastructure.common.RootManager;
import com.privetix.paidashicore.infrastructure.common.RotationManager;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;
import com.privetix.system.beans.account.IAccount;
import com.privetix.system.beans.statistics.IStatisticsManager;
import com.privetix.system.beans.statistics.mobclick.MobclickStatisticsAgent;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module(includes = DaoModule.class)
public class PaidashiCoreModule {
    @PaidashiCoreScope
    @Provides
    @Named("account")
    public SharedPreferences provideUserPrefs(@QualifierApplicationContext.applicatonContext Context context) {
        return context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * Loads a new Account's fields from the "account" preferences through parse(). What is read is
     * whatever those preferences hold when this binding is first resolved.
     */
    @PaidashiCoreScope
    @Provides
    public Account provideAccount(@Named("account") SharedPreferences prefs) {
        Account account = new Account();
        account.parse(prefs);
        return account;
    }

    /**
     * Returns the very Account object it receives, so code injecting IAccount and code injecting
     * Account work on the same account data.
     */
    @PaidashiCoreScope
    @Provides
    public IAccount provideIAccount(Account account) {
        return account;
    }

    @PaidashiCoreScope
    @Provides
    public RootManager provideRootManager() {
        return new RootManager();
    }

    @PaidashiCoreScope
    @Provides
    public RotationManager proviceRotationManager(@QualifierApplicationContext.applicatonContext Context context) {
        return new RotationManager(context);
    }

    @PaidashiCoreScope
    @Provides
    public DeviceOrientation provideDeviceOrientation(@QualifierApplicationContext.applicatonContext Context context) {
        return new DeviceOrientation(context);
    }

    @PaidashiCoreScope
    @Provides
    public OrientationRecoder provideOrientationRecoder() {
        return new OrientationRecoder();
    }

    /**
     * This binding has no scope annotation. It exposes the injected VideoPrePublishTask under the
     * plain Task type with the "prePublish" name.
     */
    @Provides
    @Named("prePublish")
    public Task provideVideoPrePublishTask(VideoPrePublishTask videoPrePublish) {
        return videoPrePublish;
    }

    /**
     * Builds an OkHttp-backed client for the "uploader" name, using the application context and
     * the user-agent string bound as "userAgent".
     */
    @PaidashiCoreScope
    @Provides
    @Named("uploader")
    public IHttpRequestClient proviceHttpRequestClient(@QualifierApplicationContext.applicatonContext Context context, @Named("userAgent") String userAgent) {
        IHttpRequestClient httpRequestClient = new OkHttpClientImpl(context);
        // 1000 * 120 gives 120000 for the timeout. The user agent is set on the client before it
        // is handed out.
        httpRequestClient.setTimeout(1000 * 120);
        httpRequestClient.setUserAgent(userAgent);
        return httpRequestClient;
    }

    @PaidashiCoreScope
    @Provides
    public IStatisticsManager provideStatisticsManager() {
        return new MobclickStatisticsAgent();
    }
}
