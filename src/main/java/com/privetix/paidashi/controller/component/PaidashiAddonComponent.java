/*
 * Defines the app-level Dagger component that sits on top of the core component. It depends on and
 * extends PaidashiCoreComponent, adds AppModule bindings under PaidashiAddonScope, and serves as
 * the dependency for the activity, fragment and command components. Dependent components see only
 * bindings exposed as provision methods, so the getters here decide which app services they can
 * use. The inject overloads fill the @Inject members of application entry points, managers, a
 * query and views.
 */
package com.privetix.paidashi.controller.component;

import android.content.SharedPreferences;

import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.api.AddonApi;
import com.privetix.paidashi.application.beans.ITestBean;
import com.privetix.paidashi.controller.module.AppModule;
import com.privetix.paidashi.controller.scope.PaidashiAddonScope;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.domain.ModelLocator;
import com.privetix.paidashi.infrastructure.helper.PrePublishHelper;
import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager;
import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager2;
import com.privetix.paidashi.infrastructure.manager.GameDataManager;
import com.privetix.paidashi.infrastructure.manager.LogServerManager;
import com.privetix.paidashi.infrastructure.manager.RootCheckManager;
import com.privetix.paidashi.infrastructure.sound.SoundManager;
import com.privetix.paidashi.presentation.adapter.data.AlbumPageDataQuery;
import com.privetix.paidashi.presentation.component.subscaleimageview.MediaPlayerController;
import com.privetix.paidashicore.controller.Component.PaidashiCoreComponent;
import com.privetix.paidashicore.recorder.bean.recorder.IRecorder;

import dagger.Component;

import javax.inject.Named;

@PaidashiAddonScope
@Component(dependencies = PaidashiCoreComponent.class, modules = AppModule.class)
public interface PaidashiAddonComponent extends PaidashiCoreComponent {
    AppData getAppData();

    @Named("appData")
    SharedPreferences getAppDataPrefs();

    DownloadMusicManager getDownloadMusicManager();

    DownloadMusicManager2 getDownloadMusicManager2();

    GameDataManager getGameDataManager();

    LogServerManager getLogServerManager();

    ModelLocator getModelLocator();

    /**
     * Selects the IRecorder bound under the custom_camera name; a request for an unqualified
     * IRecorder does not resolve to this binding.
     */
    @Named("custom_camera")
    IRecorder getRecorder();

    RootCheckManager getRootCheckManager();

    SoundManager getSoundManager();

    ITestBean getTestBean();

    /**
     * An inject overload sets the members of an instance passed in from outside the graph. Some
     * types here, such as ModelLocator and the download managers, also have getters, so both paths
     * exist for them.
     */
    void inject(AppMain main);

    void inject(PaiApplication paiApplication);

    void inject(AddonApi addonApi);

    void inject(ModelLocator modelLocator);

    void inject(PrePublishHelper prePublishHelper);

    void inject(DownloadMusicManager2 downloadMusicManager);

    void inject(DownloadMusicManager downloadMusicManager);

    void inject(GameDataManager gameDataManager);

    void inject(LogServerManager logServerManager);

    void inject(RootCheckManager rootCheckManager);

    void inject(AlbumPageDataQuery pageDataQuery);

    void inject(com.privetix.paidashi.presentation.component.ClarityView clarityView);

    void inject(com.privetix.paidashi.presentation.component.StyleChooseView styleChooseView);

    void inject(MediaPlayerController playerController);
}
