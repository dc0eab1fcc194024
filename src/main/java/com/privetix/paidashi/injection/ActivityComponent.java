/*
 * Declares the Dagger component that fills the dependencies of the app's activities. It takes
 * AppComponent2 as a dependency, adds the bindings of PlayerActivityModule, and creates each
 * @ServiceScope binding once per component instance. It also extends AppComponent2, so every
 * provision method of that interface is re-exposed here and served from the dependency. A caller
 * builds the component with an AppComponent2 instance, then passes an activity to the matching
 * inject method before its @Inject members are used. The three getters at the end hand out objects
 * directly instead of filling the fields of an object passed in.
 */
package com.privetix.paidashi.injection;

import android.app.Activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.dialog.DialogOptionsBuilder;
import com.privetix.framework.scope.ServiceScope;
import com.privetix.paidashi.di.player.PlayerActivityModule;
import com.privetix.paidashi.presentation.activity.AddonStartRecordBarActivity;
import com.privetix.paidashi.presentation.activity.AlbumCreateActivity;
import com.privetix.paidashi.presentation.activity.CameraActvity;
import com.privetix.paidashi.presentation.activity.ChangePasswordActivity;
import com.privetix.paidashi.presentation.activity.DashboardActivity;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.paidashi.presentation.activity.EditMessageaActivity;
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
import com.privetix.paidashi.presentation.activity.MMCollectionActivity;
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
import com.privetix.paidashi.presentation.activity.ShareActivity;
import com.privetix.paidashi.presentation.activity.ShareViewActivity;
import com.privetix.paidashi.presentation.activity.WebPlayerActivity;
import com.privetix.paidashi.presentation.activity.WebViewActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivity;
import com.privetix.paidashi.presentation.activity.v2.SelectMediaItemActivityV2;

import dagger.Component;

/**
 * 页面组件
 */
@ServiceScope
@Component(
	dependencies = AppComponent2.class,
	modules = {
		PlayerActivityModule.class
	}
)
public interface ActivityComponent extends AppComponent2 {

	// Dagger injects only the members of the declared parameter type, so a subclass passed here
	// would get only RootActivity's @Inject members. Each concrete activity therefore needs a
	// method of its own.
	void inject(RootActivity rootActivity);

	void inject(LoginActivity loginActivity);

	void inject(RegisterActivity registerActivity);

	void inject(ChangePasswordActivity changePasswordActivity);

    void inject(EditMessageaActivity editmessage);

    void inject(FeedBackActivity feedBackActivity);

	void inject(PhoneBindingActivity phoneBindingActivity);

	void inject(GameSelectActivity gameSelectActivity);

	void inject(GameIDSelectActivity gameIDSelectActivity);

	// Only the parameter type PublishActivityV3 decides what is injected; the parameter name plays
	// no part in binding.
	void inject(PublishActivityV3 publishActivityV2);

	void inject(GameCreateActivity gameCreateActivity);

	// A new activity type needs its own method here, and until it has one Dagger cannot fill that
	// activity's @Inject members through this component.
	void inject(DashboardActivityV2 dashboardActivityV2);

	void inject(DashboardActivity dashboardActivity);

	void inject(AddonStartRecordBarActivity pip);

	void inject(SettingActivity mainSettingActivity);

	void inject(PreviewStoryActivity previewStoryActivity);

	void inject(EditStoryV3Activity editStoryActivity);

	void inject(EditVideoActivity editVideoActivity);

	void inject(CameraActvity cameraActvity);

	// SelectMediaItemActivityV2 here and SelectMediaItemActivity further down are distinct types
	// with separate overloads. Dagger picks the overload from the argument's static type at the
	// call site.
	void inject(SelectMediaItemActivityV2 selectMediaItemActivity);

	void inject(RotateVideoActivity rotateVideoActivity);

	void inject(ImportVideoActivity importvideo);

	void inject(PhotoPreviewActivityV3 photoPreviewActivity);

	void inject(EditPhotoActivity editPhotoActivity);

	void inject(PhotoPublishActivity photoPublishActivity);

	void inject(ImportPhotoActivity importPhotoActivity);

	void inject(NewWebViewActivity newWebView);

	void inject(PopupPanelActivity popupPanelActivity);

	void inject(GameSearchActivity gameSearchActivity);

	void inject(NonGameIDSelectActivity nonGameIDSelectActivity);

	void inject(ImportMaterialActivity importMaterialActivity);

	void inject(PublishManagerActivity publishManagerActivity);

	void inject(SelectMediaItemActivity selectMediaItemActivity);

	void inject(AlbumCreateActivity newAlbumActivity);

	void inject(MainMyVideoActivity mainmyVideoActivity);

	void inject(WebViewActivity webViewActivity);

	void inject(GuidelineActivity guidelineActivity);
	void inject(HelperActivity helperActivity);

	void inject(ShareActivity shareActivity);

	void inject(WebPlayerActivity webPlayerActivity);

	void inject(GetMusicActivity getMusicActivity);

	void inject(ShareViewActivity shareViewActivity);

	void inject(MMCollectionActivity mmCollectionActivity);

	// Dagger must find a binding for DialogBuilder in PlayerActivityModule, in AppComponent2's
	// methods or in an @Inject constructor, or the component does not compile. Repeated calls
	// return one shared instance only if that binding is @ServiceScope.
	DialogBuilder getDialogBuilder();

	// The same binding rule as for getDialogBuilder applies to DialogOptionsBuilder.
	DialogOptionsBuilder getDialogOptionsBuilder();

	// Returns whatever Activity is bound for this component; nothing is injected into it on the
	// way out.
	Activity getActivity();

}
