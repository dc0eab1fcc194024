/*
 * Declares the Dagger component that builds on a PaidashiComponent instance and AppModule and
 * exposes application-scoped objects by getter. Because it extends PaidashiComponent, the parent's
 * getters are reachable here as well. The getters serve dependent components such as
 * FragmentComponent and the factory classes in this package. Each inject method fills the @Inject
 * members of an object created elsewhere, such as the application class.
 */
package com.privetix.paidashi.injection;

import android.content.SharedPreferences;

import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.application.service.AppService;
import com.privetix.paidashi.domain.RootDownloader;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.di2.AppModule;
import com.privetix.paidashi.di.scope.ApplicationScope;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.download.StatLogger;
import com.privetix.paidashi.common.audio.SoundPlayer;
import com.privetix.paidashi.common.stats.PublishController;
import com.privetix.paidashi.presentation.component.ClarityView;
import com.privetix.paidashi.presentation.component.ShareView;
import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayer;
import com.privetix.paidashi.host.HostEventReceiver;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.recorder.camera.core.Recorder;
import com.privetix.system.beans.shareManager.ShareService;
import com.privetix.system.api.ShareTexts;

import dagger.Component;

import javax.inject.Named;

@Component(dependencies = {PaidashiComponent.class}, modules = {AppModule.class})
@ApplicationScope
public interface AppComponent2 extends PaidashiComponent {
    GameListFetcher getGameListFetcher();

    AppService getAppService();

    SoundPlayer getSoundPlayer();

    RootToolManager getRootToolManager();

    // The qualifier is part of the binding key, so only a SharedPreferences bound with
    // @Named("appData") satisfies this getter.
    @Named("appData")
    SharedPreferences getAppDataPreferences();

    SettingsStore getSettingsStore();

    RootDownloader getRootDownloader();

    ShareTexts getShareTexts();

    ShareService getShareManager();

    StatLogger getStatLogger();

    @Named("custom_camera")
    Recorder getCustomCameraRecorder();

    MusicDownloadManager getMusicDownloadManager();

    void inject(PaiApplication paiApplication);

    // RootDownloader is both provided by a getter above and injectable here; the inject form sets
    // fields on an instance built outside the graph.
    void inject(RootDownloader rootDownloader);

    void inject(com.privetix.paidashi.presentation.adapter.album.AlbumListLoader albumListLoader);

    void inject(ClarityView clarityView);

    void inject(ShareView shareView);

    void inject(StyleChooseView styleChooseView);

    void inject(AudioPlayer audioPlayer);

    void inject(PublishController publishController);

    void inject(RootToolManager rootToolManager);

    void inject(StatLogger statLogger);

    void inject(MusicDownloadManager musicDownloadManager);

    void inject(GameListFetcher gameListFetcher);

    void inject(HostEventReceiver hostEventReceiver);
    void inject(PaidashiApp paidashiApp);

}
