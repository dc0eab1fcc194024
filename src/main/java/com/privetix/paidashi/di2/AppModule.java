/*
 * Application-wide Dagger bindings. Most providers are @ApplicationScope, so a component of that
 * scope builds each of them once and reuses it. The private appData preferences feed
 * SettingsStore, and ShareTexts, backed by ThirdPartyKeys, feeds the Umeng ShareService.
 * AppService is bound to AppServiceImpl without a scope, and the named custom_camera Recorder is
 * built from the package context.
 */
package com.privetix.paidashi.di2;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.paidashi.application.service.AppService;
import com.privetix.paidashi.application.service.AppServiceImpl;
import com.privetix.paidashi.config.ThirdPartyKeys;
import com.privetix.paidashi.di.scope.ApplicationScope;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.download.StatLogger;
import com.privetix.paidashi.common.audio.SoundPlayer;
import com.privetix.paidashicore.recorder.camera.core.Recorder;
import com.privetix.paidashicore.recorder.camera.custom.CustomCameraRecorder;
import com.privetix.system.beans.shareManager.ShareService;
import com.privetix.system.beans.shareManager.umeng.UmengShareService;
import com.privetix.system.api.ShareTexts;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module(includes = {})
public class AppModule {

    @Provides @Named("appData") @ApplicationScope
    public SharedPreferences provideSharedPreferences(
            @QualifierApplicationContext.applicatonContext Context context) {
        // MODE_PRIVATE limits the file to this app, and injection sites must repeat
        // @Named("appData") to receive it, as provideAppSettings does.
        return context.getSharedPreferences("appData", Context.MODE_PRIVATE);
    }

    @Provides @ApplicationScope
    public SettingsStore provideAppSettings(
            @Named("appData") SharedPreferences preferences,
            @QualifierApplicationContext.applicatonContext Context context) {
        return new SettingsStore(context, preferences);
    }

    @Provides @ApplicationScope
    public SoundPlayer provideServiceHelper() {
        return new SoundPlayer();
    }

    @Provides @ApplicationScope
    public RootDownloader provideSettingsStore() {
        return new RootDownloader();
    }

    @Provides
    public AppService provideAppInterface(AppServiceImpl service) {
        // This provider is unscoped and only passes through the AppServiceImpl the graph injects,
        // so any sharing depends on how AppServiceImpl itself is scoped.
        return service;
    }

    @Provides @ApplicationScope
    public RootToolManager provideFileManager() {
        return new RootToolManager();
    }

    @Provides @ApplicationScope
    public ShareTexts provideShareProvider() {
        return new ThirdPartyKeys();
    }

    @Provides @ApplicationScope
    public ShareService provideShareManager(ShareTexts shareTexts) {
        // The shareTexts argument comes from provideShareProvider above, so within one component
        // the Umeng service is handed that scoped ThirdPartyKeys instance.
        return new UmengShareService(shareTexts);
    }

    @Provides @ApplicationScope
    public GameListFetcher provideUpdater() {
        return new GameListFetcher();
    }

    @Provides @ApplicationScope
    public StatLogger provideStatistics() {
        return new StatLogger();
    }

    @Provides
    @ApplicationScope
    public MusicDownloadManager provideHelper() {
        return new MusicDownloadManager();
    }

    @Provides @ApplicationScope
    @Named("custom_camera")
    Recorder provideCameraRecorder(@QualifierPackageContext.packageContext Context context) {
        return new CustomCameraRecorder(context);
    }
}
