/*
 * Declares the Dagger bindings for the app's preferences, managers, sharing and camera recorder.
 * Most methods build a new object from nothing. A few take inputs that Dagger must resolve first:
 * provideAppData takes the named "appData" preferences, the share manager takes IShareConfig, and
 * the recorder takes the package-qualified Context. Every binding except ITestBean carries
 * @PaidashiAddonScope, so one component of that scope hands the same instance to all of its
 * consumers.
 */
package com.privetix.paidashi.controller.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.paidashi.application.beans.ITestBean;
import com.privetix.paidashi.application.beans.TestBeanImpl;
import com.privetix.paidashi.consts.ShareConst;
import com.privetix.paidashi.controller.scope.PaidashiAddonScope;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.domain.ModelLocator;
import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager;
import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager2;
import com.privetix.paidashi.infrastructure.manager.GameDataManager;
import com.privetix.paidashi.infrastructure.manager.LogServerManager;
import com.privetix.paidashi.infrastructure.manager.RootCheckManager;
import com.privetix.paidashi.infrastructure.sound.SoundManager;
import com.privetix.paidashicore.recorder.bean.recorder.IRecorder;
import com.privetix.paidashicore.recorder.bean.recorder.impl.CustomCameraRecorder;
import com.privetix.system.api.IShareConfig;
import com.privetix.system.beans.shareManager.IShareManager;
import com.privetix.system.beans.shareManager.impl.UMengShareManager;

import dagger.Provides;

import javax.inject.Named;

/**
 * includes is empty, so each Context, TestBeanImpl and other input used here must be bound
 * elsewhere in the same component.
 */
@dagger.Module(includes = {})
public class AppModule {

    // MODE_PRIVATE keeps the "appData" file readable only by this app, and provideAppData asks for
    // this binding by the same @Named value.
    @PaidashiAddonScope
    @Provides
    @Named("appData")
    public SharedPreferences provideAppDataPrefs(@QualifierApplicationContext.applicatonContext Context context) {
        return context.getSharedPreferences("appData", Context.MODE_PRIVATE);
    }

    @PaidashiAddonScope
    @Provides
    public AppData provideAppData(@Named("appData") SharedPreferences prefs, @QualifierApplicationContext.applicatonContext Context context) {
        AppData appData = new AppData(context, prefs);
        return appData;
    }

    @PaidashiAddonScope
    @Provides
    public SoundManager provideSoundManager() {
        return new SoundManager();
    }

    @PaidashiAddonScope
    @Provides
    public ModelLocator provideModelLocator() {
        return new ModelLocator();
    }

    // This method is unscoped and returns its argument unchanged, which binds ITestBean to
    // whatever TestBeanImpl Dagger supplies on each request.
    @Provides
    public ITestBean provideTestBean(TestBeanImpl b) {
        return b;
    }

    @PaidashiAddonScope
    @Provides
    public RootCheckManager provideRootCheckManager() {
        return new RootCheckManager();
    }

    @PaidashiAddonScope
    @Provides
    public IShareConfig provideShareConfig() {
        return new ShareConst();
    }

    @PaidashiAddonScope
    @Provides
    public IShareManager provideUmengShareManager(IShareConfig shareConfig) {
        return new UMengShareManager(shareConfig);
    }

    @PaidashiAddonScope
    @Provides
    public GameDataManager provideGameDataManager() {
        return new GameDataManager();
    }

    @PaidashiAddonScope
    @Provides
    public LogServerManager provideLogServerManager() {
        return new LogServerManager();
    }

    @PaidashiAddonScope
    @Provides
    public DownloadMusicManager provideDownloadMusicManager() {
        return new DownloadMusicManager();
    }

    @PaidashiAddonScope
    @Provides
    public DownloadMusicManager2 provideDownloadMusicManager2() {
        return new DownloadMusicManager2(1);
    }

    @PaidashiAddonScope
    @Provides
    @Named("custom_camera")
    IRecorder provideRecorder(@QualifierPackageContext.packageContext Context context) {
        return new CustomCameraRecorder(context);
    }
}
