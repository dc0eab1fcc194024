/*
 * Turns events from the host application into addon actions and replies. Each public onEvent
 * overload handles one event type. Some open an addon activity through
 * AddonTools.showActivityFromHost, some relay a command onto the internal MvcEventBus, and
 * requests for settings, ready state or publish count are answered on PrivetixBus with the
 * request's type and token. The constructor fills the injected SettingsStore, ShareConfig and
 * package Context through the SDK component, so handlers that read those fields depend on
 * construction having finished.
 */
package com.privetix.paidashi.host;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.AppEvent;
import com.privetix.paidashi.common.stats.AppContextHolder;
import com.privetix.paidashi.common.stats.LoginGate;
import com.privetix.paidashi.common.stats.PermissionHelper;
import com.privetix.paidashi.download.HomeWatcher;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.presentation.activity.AddonStartRecordBarActivity;
import com.privetix.paidashi.presentation.activity.CameraActvity;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.PopupPanelActivity;
import com.privetix.paidashi.presentation.activity.PublishManagerActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.protocol.paidashi.data.LoginData;
import com.privetix.protocol.paidashi.event.ExitEvent;
import com.privetix.protocol.paidashi.event.FreeVipEvent;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.privetix.protocol.paidashi.event.GetPublishNumberEvent;
import com.privetix.protocol.paidashi.event.HomeWatchEvent;
import com.privetix.protocol.paidashi.event.LoginEvent;
import com.privetix.protocol.paidashi.event.LogoutEvent;
import com.privetix.protocol.paidashi.event.NewVersionEvent;
import com.privetix.protocol.paidashi.event.RefreshAddonStatusEvent;
import com.privetix.protocol.paidashi.event.RequestGetSettings;
import com.privetix.protocol.paidashi.event.RequestReadyStateEvent;
import com.privetix.protocol.paidashi.event.RequestSetSettings;
import com.privetix.protocol.paidashi.event.ResponseGetSettings;
import com.privetix.protocol.paidashi.event.ResponseLoginEvent;
import com.privetix.protocol.paidashi.event.ResponseReadyStateEvent;
import com.privetix.protocol.paidashi.event.ResponseSetSettings;
import com.privetix.protocol.paidashi.event.ReturnPublishNumberEvent;
import com.privetix.protocol.paidashi.event.ScreenRecorderEvent;
import com.privetix.protocol.paidashi.event.StartAddonActivityEevent;
import com.privetix.protocol.paidashi.event.StartCameraRecorderEvent;
import com.privetix.protocol.paidashi.event.StartDashboardEvent;
import com.privetix.protocol.paidashi.event.StartPublishListEvent;
import com.privetix.protocol.paidashi.event.StartScreenRecorderEvent;
import com.privetix.protocol.paidashi.event.StartWinPermissionEvent;
import com.privetix.protocol.paidashi.event.StartWorksListEvent;
import com.privetix.protocol.paidashi.event.StopRecordAndSaveEvent;
import com.privetix.system.beans.sharing.ShareConfig;

import javax.inject.Inject;

/**
 * Receives events posted by the host application and forwards them to the addon.
 */
public class HostEventReceiver {
    /**
     * Passed to the publisher when counting works for GetPublishNumberEvent.
     */
    @Inject
    ShareConfig bean;
    /**
     * Package context used by the permission check and by the popup panel intents; the other
     * launches take HostEnvironment.getPackageContext() instead.
     */
    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    /**
     * Backing store for every settings read and write the host requests.
     */
    @Inject
    SettingsStore domain;
    private static boolean enabled = false;
    /**
     * Set from HostEnvironment in the constructor; HomeWatcher is started with its application
     * context.
     */
    Application application;

    /**
     * Declares no bindings of its own.
     */
    @dagger.Module
    static class HostModule {
    }

    public HostEventReceiver() {
        // Taken first from HostEnvironment; the injected fields stay null until the inject call
        // below returns.
        this.application = HostEnvironment.getApplication();
        PaidashiApp.getInstance().getSdk().inject(this);
    }

    public void onEvent(StartCameraRecorderEvent event) {
        AddonTools.showActivityFromHost(new Intent(HostEnvironment.getPackageContext(), CameraActvity.class));
    }

    public void onEvent(LoginEvent event) {
        // Only the login_begin type opens the login screen; any other type is ignored.
        if (event.getType().equals("login_begin")) {
            AddonTools.showActivityFromHost(new Intent(HostEnvironment.getPackageContext(), LoginActivity.class));
        }
    }

    public void onEvent(ScreenRecorderEvent event) {
        Log.d("@@@@", "paidashi ScreenRecorderEvent " + event.getType());
        // Maps three host commands to recorder bar commands: HIDE_ALL hides the bar, and OPEN_BIG
        // and OPEN_SMALL show the large or small bar; any other type only logs.
        if (event.getType().equals(ScreenRecorderEvent.HIDE_ALL)) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
        } else if (event.getType().equals(ScreenRecorderEvent.OPEN_BIG)) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_BIG));
        } else if (event.getType().equals(ScreenRecorderEvent.OPEN_SMALL)) {
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.SHOW_SMALL));
        }
    }

    public void onEvent(ExitEvent event) {
        Log.e("###---PaidashiSdk---###", "ExitEvent");
        // Hides the recorder bar first, then posts the addon-wide exit event.
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_ONLY));
        MvcEventBus.post(new AppEvent("AppEvent_exit"));
    }

    public void onEvent(StartScreenRecorderEvent event) {
        AddonTools.showActivityFromHost(new Intent(HostEnvironment.getPackageContext(), AddonStartRecordBarActivity.class));
    }

    public void onEvent(StartWorksListEvent event) {
        Intent intent = new Intent(HostEnvironment.getPackageContext(), MainMyVideoActivity.class);
        // Adds the extra mask with the value 2 to the works list intent.
        intent.putExtra("mask", 2);
        AddonTools.showActivityFromHost(intent);
    }

    public void onEvent(StartPublishListEvent event) {
        AddonTools.showActivityFromHost(new Intent(HostEnvironment.getPackageContext(), PublishManagerActivity.class));
    }

    public void onEvent(FunctionEvent event) {
        // Type "9" carries the banner ad type; getData must then be an Integer or the cast throws.
        if (event.getType().equals("9")) {
            PaidashiApp.getInstance().bannerAdType = (Integer) event.getData();
        }
    }

    public void onEvent(GetPublishNumberEvent event) {
        // The count comes from the publisher using the injected ShareConfig, so injection must
        // have run.
        int taskNum = PaidashiManager.getInstance().getPublisher().getWorkCount(this.bean);
        Log.e("taskNum", "taskNum : " + taskNum);
        // Replies go on PrivetixBus to reach the host, while MvcEventBus stays inside the addon.
        PrivetixBus.post(new ReturnPublishNumberEvent("return_publish_number", taskNum));
    }

    public void onEvent(RequestReadyStateEvent event) {
        // Echoes the request's type and token so the host can match the reply to its request. It
        // reports AppConstants.ready, not this class's own flag.
        PrivetixBus.post(new ResponseReadyStateEvent(event.getType(), event.getToken(), AppConstants.ready));
    }

    public void onEvent(StartDashboardEvent event) {
        AddonTools.showActivityFromHost(new Intent(HostEnvironment.getPackageContext(), DashboardActivityV2.class));
    }

    public void onEvent(FreeVipEvent event) {
        Intent intent = new Intent(HostEnvironment.getPackageContext(), NewWebViewActivity.class);
        // The event's type string is passed as the url extra of the web view activity.
        intent.putExtra("url", event.getType());
        intent.setFlags(268435456);
        AddonTools.showActivityFromHost(intent);
    }

    public void onEvent(ResponseLoginEvent loginEvent) {
        // Host login results are ignored unless LoginGate is enabled. The data must then be a
        // LoginData.
        if (LoginGate.isEnabled()) {
            // A data object that is not a LoginData makes this cast throw.
            LoginData data = (LoginData) loginEvent.getData();
            if (data.isSuccess) {
                // The internal account handler runs first; its success callback then reports back
                // with the host event's type and token.
                MvcEventBus.execute(new AccountEvent("AccountEvent_login_outer_success", data), new LoginSuccessCallback(this, loginEvent));
            } else {
                // The failure path runs the fail account event, and its callback reports only when
                // that handling does not succeed.
                MvcEventBus.execute(new AccountEvent("AccountEvent_login_outer_fail", data), new LoginFailureCallback(this, loginEvent));
            }
        }
    }

    public void onEvent(LogoutEvent eevent) {
        // Logout is forwarded only while AppConstants.outLogin is set; otherwise the host's logout
        // is dropped.
        if (AppConstants.outLogin) {
            MvcEventBus.post(new AccountEvent("AccountEvent_logout"));
        }
    }

    public void onEvent(StartWinPermissionEvent winperevent) {
        showPopupPanel();
    }

    /**
     * Launches PopupPanelActivity with an operation_system extra chosen by RomUtils checks taken
     * in order. For the first ROM family the version is compared case-insensitively with "v7", so
     * "V7" takes the first branch and any other version the second. On a ROM that matches none of
     * the three checks nothing opens.
     */
    void showPopupPanel() {
        if (RomUtils.isXiaomi()) {
            if ("v7".equalsIgnoreCase(RomUtils.getMiuiVersion())) {
                Intent intent = new Intent(this.context, PopupPanelActivity.class);
                intent.setFlags(268435456);
                intent.putExtra("operation_system", "xiaomi_miui_v7");
                AddonTools.showActivityFromHost(intent);
                // Returns so the general intent for that family is not launched as well.
                return;
            }
            Intent intent = new Intent(this.context, PopupPanelActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("operation_system", "xiaomi_miui_");
            AddonTools.showActivityFromHost(intent);
        } else if (RomUtils.isHuawei()) {
            Intent intent = new Intent(this.context, PopupPanelActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("operation_system", "huawei_emui");
            AddonTools.showActivityFromHost(intent);
        } else if (RomUtils.isSmartisan()) {
            Intent intent = new Intent(this.context, PopupPanelActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("operation_system", "chuizi_smartisan");
            AddonTools.showActivityFromHost(intent);
        }
    }

    public void onEvent(RequestGetSettings data) {
        // Filled according to the requested type; an unknown type leaves the bundle empty, yet a
        // reply is still posted.
        Bundle b = new Bundle();
        // settings_all returns nine values, each under the same key a single request uses;
        // recorder_bar_recording is not among them and must be requested alone.
        if (data.getType().equals("settings_all")) {
            b.putInt("settings_quality", this.domain.getRecorderLevel());
            b.putInt("settings_suggest", this.domain.getSuggestLevel());
            // The highest quality is derived by AppContextHolder from the store rather than read
            // as a stored value.
            b.putInt("settings_highest_quality", AppContextHolder.getMaxAvailableQuality(this.domain));
            b.putBoolean("settings_voice", this.domain.isRecordSound());
            b.putBoolean("settings_wifi", this.domain.isUploadOnlyWifi());
            // The toolbar value is a permission check on the package context, not a stored
            // setting.
            b.putBoolean("settings_toolbar", PermissionHelper.isPermissionGranted(this.context));
            b.putBoolean("setting_vip_status", this.domain.isSuppressFlag());
            b.putInt("settings_store", this.domain.getVideoSourceType());
            b.putBoolean("recorder_water_mark", this.domain.isWaterMark());
        } else if (data.getType().equals("settings_quality")) {
            b.putInt(data.getType(), this.domain.getRecorderLevel());
        } else if (data.getType().equals("settings_suggest")) {
            b.putInt(data.getType(), this.domain.getSuggestLevel());
        } else if (data.getType().equals("settings_highest_quality")) {
            b.putInt(data.getType(), AppContextHolder.getMaxAvailableQuality(this.domain));
        } else if (data.getType().equals("settings_store")) {
            b.putInt(data.getType(), this.domain.getVideoSourceType());
        } else if (data.getType().equals("settings_voice")) {
            b.putBoolean(data.getType(), this.domain.isRecordSound());
        } else if (data.getType().equals("settings_wifi")) {
            b.putBoolean(data.getType(), this.domain.isUploadOnlyWifi());
        } else if (data.getType().equals("settings_toolbar")) {
            b.putBoolean(data.getType(), PermissionHelper.isPermissionGranted(this.context));
        } else if (data.getType().equals("recorder_bar_recording")) {
            b.putBoolean(data.getType(), PaidashiManager.getInstance().isRecording());
        } else if (data.getType().equals("setting_vip_status")) {
            b.putBoolean(data.getType(), this.domain.isSuppressFlag());
        } else if (data.getType().equals("recorder_water_mark")) {
            b.putBoolean(data.getType(), this.domain.isWaterMark());
        }
        // The reply carries the request's type and token whether or not the type matched anything.
        PrivetixBus.post(new ResponseGetSettings(data.getType(), data.getToken(), b));
    }

    public void onEvent(RequestSetSettings data) {
        // The data must be a Bundle or the cast throws; if it is null, nothing is written and no
        // reply is posted, so the host gets no answer.
        Bundle bundle = (Bundle) data.getData();
        if (bundle != null) {
            // settings_all writes six values, and suggest level, highest quality and toolbar stay
            // read-only. Missing keys fall back to the Bundle defaults 0 and false. For example, a
            // bundle holding only settings_quality=3 sets level 3, sets store type 0, and turns
            // sound, Wi-Fi-only, VIP status and watermark off.
            if (data.getType().equals("settings_all")) {
                this.domain.setRecorderLevel(bundle.getInt("settings_quality"));
                this.domain.setVideoSourceType(bundle.getInt("settings_store"));
                this.domain.setRecordSound(bundle.getBoolean("settings_voice"));
                this.domain.setUploadOnlyWifi(bundle.getBoolean("settings_wifi"));
                this.domain.setSuppressFlag(bundle.getBoolean("setting_vip_status"));
                this.domain.setWaterMark(bundle.getBoolean("recorder_water_mark"));
            } else if (data.getType().equals("settings_quality")) {
                this.domain.setRecorderLevel(bundle.getInt("settings_quality"));
            } else if (data.getType().equals("settings_store")) {
                this.domain.setVideoSourceType(bundle.getInt("settings_store"));
            } else if (data.getType().equals("settings_voice")) {
                this.domain.setRecordSound(bundle.getBoolean("settings_voice"));
            } else if (data.getType().equals("settings_wifi")) {
                this.domain.setUploadOnlyWifi(bundle.getBoolean("settings_wifi"));
            } else if (data.getType().equals("setting_vip_status")) {
                this.domain.setSuppressFlag(bundle.getBoolean("setting_vip_status"));
            } else if (data.getType().equals("recorder_water_mark")) {
                this.domain.setWaterMark(bundle.getBoolean("recorder_water_mark"));
            }
            // With 仅WiFi上传 turned off, works waiting for Wi-Fi go on, as the settings' own switch
            // retries them (SettingWifiConfirmListener).
            if ((data.getType().equals("settings_all") || data.getType().equals("settings_wifi"))
                    && !this.domain.isUploadOnlyWifi()) {
                PaidashiManager.getInstance().getPublisher().retryFailedWorks();
            }
            // Success is reported even when the type matched no setting and nothing was written.
            PrivetixBus.post(new ResponseSetSettings(data.getType(), data.getToken(), true));
        }
    }

    public void onEvent(NewVersionEvent event) {
        // Sets a static flag, which nothing here clears again.
        PaiApplication.debugMode = true;
    }

    public void onEvent(StartAddonActivityEevent event) {
        // Shows the intent the host built, unchanged.
        AddonTools.showActivityFromHost(event.getIntent());
    }

    public void onEvent(StopRecordAndSaveEvent event) {
        // The stop runs on a background thread with no callback, so no result is reported back to
        // the host.
        MvcEventBus.execute(new RecorderEvent("ScreenRecorderEvent_stop", 0), null, ThreadMode.backgroundThrad);
    }

    public void onEvent(HomeWatchEvent event) {
        Log.d("@@@@", "Host 来消息了paidashi HomWatchEvent " + event.getType());
        // start uses the application context saved by the constructor; a type other than start or
        // stop only logs.
        if (event.getType().equals("start")) {
            HomeWatcher.start(this.application.getApplicationContext());
        } else if (event.getType().equals("stop")) {
            HomeWatcher.stop();
        }
    }

    public void onEvent(RefreshAddonStatusEvent event) {
        // Only posts an internal vip_refresh_event, and no reply goes to the host.
        MvcEventBus.post(new AccountEvent("vip_refresh_event"));
    }
}
