/*
 * Declares the Dagger graph for activity screens. It takes an addon-level component as a
 * dependency and adds ActivityBaseModule bindings scoped with PerActivity. Dagger generates the
 * implementation: a caller builds it with an addon component instance and then calls the inject
 * overload matching the activity, which fills that activity's @Inject members. Because the
 * interface also extends the addon component, every provision and inject method declared there is
 * exposed here too. The three getters make the activity and two alert builders available to
 * whatever depends on this component.
 */
package com.privetix.paidashi.controller.component;

import android.app.Activity;

import com.privetix.framework.beans.msgAlert.IMsgAlertBuilder;
import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.scope.PerActivity;
import com.privetix.paidashi.controller.module.activity.ActivityBaseModule;
import com.privetix.paidashi.presentation.activity.AddonStartRecordBarActivity;
import com.privetix.paidashi.presentation.activity.AlbumCreateActivity;
import com.privetix.paidashi.presentation.activity.CameraActvity;
import com.privetix.paidashi.presentation.activity.DashboardActivity;
import com.privetix.paidashi.presentation.activity.EditPhotoActivity;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.activity.EditVideoActivity;
import com.privetix.paidashi.presentation.activity.FeedBackActivity;
import com.privetix.paidashi.presentation.activity.GameCreateActivity;
import com.privetix.paidashi.presentation.activity.GameIDSelectActivity;
import com.privetix.paidashi.presentation.activity.GameSearchActivity;
import com.privetix.paidashi.presentation.activity.GameSelectActivity;
import com.privetix.paidashi.presentation.activity.GetMusicActivity;
import com.privetix.paidashi.presentation.activity.GuidelineActivity;
import com.privetix.paidashi.presentation.activity.HelperActivity;
import com.privetix.paidashi.presentation.activity.ImportPhotoActivity;
import com.privetix.paidashi.presentation.activity.ImportVideoActivity;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.NonGameIDSelectActivity;
import com.privetix.paidashi.presentation.activity.PhoneBindingActivity;
import com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3;
import com.privetix.paidashi.presentation.activity.PhotoPublishActivity;
import com.privetix.paidashi.presentation.activity.PopupPanelActivity;
import com.privetix.paidashi.presentation.activity.PreviewStoryActivity;
import com.privetix.paidashi.presentation.activity.PublishActivityV3;
import com.privetix.paidashi.presentation.activity.PublishManagerActivity;
import com.privetix.paidashi.presentation.activity.RegisterActivity;
import com.privetix.paidashi.presentation.activity.RootActivity;
import com.privetix.paidashi.presentation.activity.RotateVideoActivity;
import com.privetix.paidashi.presentation.activity.SettingActivity;
import com.privetix.paidashi.presentation.activity.ShareViewActivity;
import com.privetix.paidashi.presentation.activity.WebPlayerActivity;
import com.privetix.paidashi.presentation.activity.WebViewActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivity;

import dagger.Component;

/**
 * PerActivity ties scoped module providers to the lifetime of one component instance, so building
 * a new component per activity gives each activity its own scoped objects.
 */
@PerActivity
@Component(dependencies = PaidashiAddonComponent.class, modules = ActivityBaseModule.class)
public interface ActivityBaseComponent extends PaidashiAddonComponent{
    /**
     * Provision method: Dagger must find a binding for Activity in ActivityBaseModule or among the
     * types the addon component exposes, or code generation fails at compile time.
     */
    Activity getActivity();

    /**
     * The concrete alert builder returned here is whatever the binding for IMsgAlertBuilder in
     * this graph supplies; callers see only the interface.
     */
    IMsgAlertBuilder getMsgAlertAdapterClass();

    IViewAlertBuilder getViewAlertBuilder();

    void inject(AddonStartRecordBarActivity addonStartRecordBarActivity);

    void inject(AlbumCreateActivity albumCreateActivity);

    void inject(CameraActvity cameraActvity);

    void inject(DashboardActivity dashboardActivity);

    void inject(EditPhotoActivity editPhotoActivity);

    void inject(EditStoryV3Activity editStoryV3Activity);

    void inject(EditVideoActivity editVideoActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(GameCreateActivity gameCreateActivity);

    void inject(GameIDSelectActivity gameIDSelectActivity);

    void inject(GameSearchActivity gameSearchActivity);

    void inject(GameSelectActivity gameSelectActivity);

    void inject(GetMusicActivity getMusicActivity);

    void inject(GuidelineActivity guidelineActivity);

    void inject(HelperActivity helperActivity);

    void inject(ImportPhotoActivity importPhotoActivity);

    void inject(ImportVideoActivity importVideoActivity);

    void inject(LoginActivity loginActivity);

    void inject(NewWebViewActivity newWebViewActivity);

    void inject(NonGameIDSelectActivity nonGameIDSelectActivity);

    void inject(PhoneBindingActivity phoneBindingActivity);

    void inject(PhotoPreviewActivityV3 photoPreviewActivityV3);

    void inject(PhotoPublishActivity photoPublishActivity);

    void inject(PopupPanelActivity popupPanelActivity);

    void inject(PreviewStoryActivity previewStoryActivity);

    void inject(PublishActivityV3 publishActivityV3);

    void inject(PublishManagerActivity publishManagerActivity);

    void inject(RegisterActivity registerActivity);

    /**
     * A new activity needs its own overload here; calling inject with an unlisted activity does
     * not compile unless an overload accepts one of its supertypes.
     */
    void inject(RootActivity rootActivity);

    void inject(RotateVideoActivity rotateVideoActivity);

    void inject(SettingActivity settingActivity);

    void inject(ShareViewActivity shareViewActivity);

    void inject(WebPlayerActivity webPlayerActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(ImportMaterialActivity importMaterialActivity);

    void inject(MainMyVideoActivity mainMyVideoActivity);

    /**
     * Each call runs field injection again, so injecting one activity twice reassigns its fields;
     * scoped values are still the same objects within one component instance.
     */
    void inject(SelectMediaItemActivity selectMediaItemActivity);
}
