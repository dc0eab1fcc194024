/*
 * Settings screen that links the switches and labels to SettingsStore. onInjectView finds the
 * views and attaches click listeners, and afterInjectView loads each stored value into them. The
 * set methods redraw a switch, write the value back to the store and record an event. The VIP
 * state in UserInfo is checked in several places: refreshVipStatus runs on each onResume, on a
 * successful response and on a login event, and for users whose getMobilePdsVip is not 1 it turns
 * the watermark off and can lower the recording level. Event bus registration lasts from onResume
 * to onPause.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.ResourceCopier;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.common.stats.AppContextHolder;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.PermissionHelper;
import com.privetix.paidashi.common.stats.ResourceHelper;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.presentation.component.ClarityView;
import com.privetix.paidashi.presentation.component.VideoSouceView;
import com.privetix.paidashicore.bean.UserInfo;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends InjectingActivity implements ResponseCallback {
    /**
     * Store behind every switch here; each setter below writes to it at once, with no save step.
     */
    @Inject
    SettingsStore settings;
    @Inject
    UserInfo user;

    Button wifiButton;
    Button soundButton;
    Button logoButton;
    Button recorderBarButton;

    TextView recorderSettingLabel;
    TextView versionLabel;
    TextView vipStatusLabel;

    TextView shareText;
    View shareIconLayout;

    TextView videoSourceLabel;

    View floatWindowItem;

    ImageView newVersionImage;

    /**
     * Holds whichever of the quality or video-source dialogs was shown last, so onClarityChosen
     * can dismiss it.
     */
    CustomDialog dialog;

    LinearLayout vipContainer;

    // region listeners
    private View.OnClickListener wifiClickListener = new SettingWifiClick(this);

    /**
     * These listeners are kept in fields and attached only in afterInjectView, after the buttons
     * have been drawn from the stored values.
     */
    private View.OnClickListener soundClickListener = new SettingWatermarkClick(this);

    private View.OnClickListener logoClickListener = new SettingVipClick(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void onInjectView(View rootView) {
        wifiButton = (Button) rootView.findViewById(R.id.btn_wifi);
        soundButton = (Button) rootView.findViewById(R.id.btn_sound);
        logoButton = (Button) rootView.findViewById(R.id.btn_logo);
        // The recorder bar button is used only where RomUtils reports support; elsewhere its
        // container is hidden and recorderBarButton stays null, which setRecorderBarEnabled checks
        // before touching it.
        if (RomUtils.isRecorderBarSupported(HostEnvironment.getApplication())) {
            recorderBarButton = (Button) rootView.findViewById(R.id.btn_recorder_bar);
            recorderBarButton.setOnClickListener(new SettingToggleClick(this));
        } else {
            rootView.findViewById(R.id.btn_recorder_bar_container).setVisibility(View.GONE);
        }

        recorderSettingLabel = (TextView) rootView.findViewById(R.id.recorderSettingLabel);

        versionLabel = (TextView) rootView.findViewById(R.id.versionLabel);

        newVersionImage = (ImageView) rootView.findViewById(R.id.ivHasNewVersion);

        shareText = (TextView) rootView.findViewById(R.id.shareTxt);
        shareIconLayout = rootView.findViewById(R.id.shareIconLayout);
        // In debug mode the new-version badge is always shown.
        if (PaiApplication.debugMode) {
            newVersionImage.setVisibility(View.VISIBLE);
        }

        vipStatusLabel = (TextView) rootView.findViewById(R.id.tv_vip_status);

        floatWindowItem = rootView.findViewById(R.id.item_set_float_window);
        floatWindowItem.setOnClickListener(new SettingShareClickListener(this));

        videoSourceLabel = (TextView) rootView.findViewById(R.id.tvVideoOrignalLabel);


        vipContainer = (LinearLayout) findViewById(R.id.ll_vip_container);
        vipContainer.setOnClickListener(new SettingVipClickListener(this));


        rootView.findViewById(R.id.item_recorder_setting).setOnClickListener(new SettingCacheClickListener(this));

        rootView.findViewById(R.id.llVideoOrignalLabel).setOnClickListener(new SettingFeedbackClickListener(this));

        rootView.findViewById(R.id.item_exit_app).setOnClickListener(new SettingAboutClickListener(this));

        rootView.findViewById(R.id.item_version).setOnClickListener(new SettingUpdateClickListener(this));

        rootView.findViewById(R.id.shareLayout).setOnClickListener(new SettingLogoutClickListener(this));

        rootView.findViewById(R.id.item_feedback).setOnClickListener(new SettingVersionClickListener(this));
        super.onInjectView(rootView);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means a VIP change made on another screen shows up when this
        // one returns; registering here and unregistering in onPause limits onEventMainThread to
        // while the screen is in front.
        refreshVipStatus();
        MvcEventBus.register(this);
        updateShareVisibility();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MvcEventBus.unregister(this);
    }

    private void updateShareVisibility() {
        if (settings != null) {
            // After the store reports a share, the prompt and icons are made INVISIBLE, which
            // keeps their space in the layout.
            if (settings.isHasShared()) {
                shareText.setVisibility(View.INVISIBLE);
                shareIconLayout.setVisibility(View.INVISIBLE);
            } else {
                shareText.setVisibility(View.VISIBLE);
                shareIconLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);
        // The float-window item is shown only while the permission is missing.
        if (!PermissionHelper.isPermissionGranted(this)) {
            floatWindowItem.setVisibility(View.VISIBLE);
        }
        int level = settings.getRecorderLevel();
        Log.e("@@@@", "afterInjectView");
        // Levels above 2 are shown as 2 unless the user is logged in with getMobilePdsVip equal to
        // 1. For example, a stored 3 for a logged-out user shows the label for 2, and the stored
        // value is left unchanged here.
        if (level > 2) {
            if (!(user.isLoggedIn() && user.getMobilePdsVip() == 1)) {
                level = 2;
            }
        }
        recorderSettingLabel.setText(AppContextHolder.getQualityLabel(level));

        updateVideoSourceLabel(settings.getVideoSourceType());

        // setSoundEnabled and setWifiEnabled write the value back and record an open or close
        // event even when called here with the value just read.
        setSoundEnabled(settings.isRecordSound());
        soundButton.setOnClickListener(soundClickListener);
        setWifiEnabled(settings.isUploadOnlyWifi());
        wifiButton.setOnClickListener(wifiClickListener);
        versionLabel.setText(settings.getAppVersionName());

        // setRecorderBarEnabled writes and records only when the value differs from the store, so
        // passing the stored value here just draws the button.
        setRecorderBarEnabled(settings.isRecorderBarHidden());
        setLogoEnabled(settings.isWaterMark());
        logoButton.setOnClickListener(logoClickListener);

    }


    void setSoundEnabled(boolean enabled) {
        soundButton.setBackgroundResource(!enabled ? R.drawable.button_off : R.drawable.button_on);
        settings.setRecordSound(enabled);
        if (enabled) {
            recordEvent("record_sound_open_count");
        } else {
            recordEvent("record_sound_close_count");
        }

    }

    void setWifiEnabled(boolean enabled) {
        wifiButton.setBackgroundResource(!enabled ? R.drawable.button_off : R.drawable.button_on);
        settings.setUploadOnlyWifi(enabled);
        if (enabled) {
            recordEvent("setting_wifi_open_count");
        } else {
            recordEvent("setting_wifi_close_count");
        }
    }

    void setLogoEnabled(boolean enabled) {
        logoButton.setBackgroundResource(!enabled ? R.drawable.button_off : R.drawable.button_on);

        // A user whose getMobilePdsVip is 1 has the watermark stored under the bid (read at login).
        // Everyone else stores only the flag.
        if (user.getMobilePdsVip() == 1) {
            settings.setVipWaterMark(enabled, user.getBid());
        } else {
            settings.setWaterMark(enabled);
        }
        // setLogoEnabled also runs from refreshVipStatus, so this event is recorded on each resume
        // as well as on a tap.
        if (enabled) {
            recordEvent("record_logo_open_count");
        } else {
            recordEvent("record_logo_close_count");
        }
    }

    /**
     * Compares with the stored value before writing, so an event is recorded only on a real
     * change: stored false and enabled true records an open event and then stores true.
     */
    void setRecorderBarEnabled(boolean enabled) {
        if (recorderBarButton != null) {
            recorderBarButton.setBackgroundResource(!enabled ? R.drawable.button_off : R.drawable.button_on);

            if (settings.isRecorderBarHidden() != enabled) {
                if (enabled) {
                    recordEvent("setting_recorder_bar_open_count");
                } else {
                    recordEvent("setting_recorder_bar_close_count");
                }
                settings.setRecorderBarHidden(enabled);
            }
        }
    }

    /**
     * When RomUtils.isMiui is true and the version is v7, a confirm dialog naming the app is shown
     * and the method returns. Other versions of that ROM open the permission settings and then
     * fall through to the isEmui and isSmartisan checks. Each dialog takes the app name from the
     * host package's app_name when HostEnvironment is attached, and from this package's own string
     * when that is missing or empty.
     */
    void showFloatPermissionTip() {
        if (RomUtils.isMiui()) {
            if ("v7".equalsIgnoreCase(RomUtils.getMiuiVersion())) {
                String name = HostEnvironment.isAttached() ? HostEnvironment.getApplication().getApplicationContext()
                        .getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name")) : null;
                if (StringUtils.isEmpty(name)) {
                    name = getString(R.string.app_name);
                }
                String msg = getString(R.string.enable_float_miui, name);
                DialogUtils.showConfirm(beanFactory, msg, null);
                return;
            } else {
                // 跳转设置页面
                PermissionHelper.openPermissionSettings(getContainerActivity());
            }
        }
        if (RomUtils.isEmui()) {
            // 弹出提示
            String name = HostEnvironment.isAttached() ? HostEnvironment.getApplication().getApplicationContext()
                    .getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name")) : null;
            if (StringUtils.isEmpty(name)) {
                name = getString(R.string.app_name);
            }
            String msg = getString(R.string.enable_float_emui, name);
            DialogUtils.showConfirm(beanFactory, msg, null);
        } else if (RomUtils.isSmartisan()) {
            // 弹出提示
            String name = HostEnvironment.isAttached() ? HostEnvironment.getApplication().getApplicationContext()
                    .getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name")) : null;
            if (StringUtils.isEmpty(name)) {
                name = getString(R.string.app_name);
            }
            String msg = getString(R.string.enable_float_smartisan, name);
            DialogUtils.showConfirm(beanFactory, msg, null);
        }
    }

    /**
     * Highlights the stored level when getMobilePdsVip is 1 or isSupportedForType returns false
     * for that level and vip type. Otherwise it resets the stored level to 2 and highlights 2. The
     * choice returns through SettingClarityListener.
     */
    void showRecorderSettingDialog() {
        // 弹出录制设置
        ClarityView cv = new ClarityView(this, null);
        cv.dialog = beanFactory;
        cv.showSuggestion(AppContextHolder.getDefaultQuality(settings));
        Log.e("@@@@", "onRecorderSettingLabelClick");
        int level = settings.getRecorderLevel();
        if (user.getMobilePdsVip() == 1 || !AppContextHolder.isSupportedForType(level, user.getVipType())) {
            cv.highlightClarity(level);
        } else {
            settings.setRecorderLevel(2);
            cv.highlightClarity(2);
        }
        cv.setOnClarityChangeListener(new SettingClarityListener(this));
        dialog = new CustomDialog.Builder().setView(cv).applyWidth(ViewGroup.LayoutParams.MATCH_PARENT).applyCancelable(true)
                .applyClickToDismiss(true).applyCancelCallback(new SettingEmptyListenerB(this)).build(this).showDialog();
    }

    /**
     * Uses the same test as showRecorderSettingDialog. A level that passes is stored and labelled.
     * One that fails closes the dialog without storing and shows the privilege dialog to logged-in
     * users or the login dialog to others. refreshVipStatus also calls this with the stored level,
     * when dialog may still be null.
     */
    void onClarityChosen(final int clarity) {
        if (user.getMobilePdsVip() == 1 || !AppContextHolder.isSupportedForType(clarity, user.getVipType())) {
            settings.setRecorderLevel(clarity);
            String label = AppContextHolder.getQualityLabel(clarity);
            recorderSettingLabel.setText(label);
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (user.isLoggedIn()) {
                showPrivilegeDialog(R.string.vip_highest_video_source_privilege_tips);
            } else {
                showLoginDialog(R.string.vip_option_login_tips);
            }
        }


    }

    /**
     * Preselects the stored source type; the new choice comes back through
     * SettingVideoSourceListener.
     */
    void showVideoSourceDialog() {
        VideoSouceView sourceView = new VideoSouceView(this, null);
        sourceView.setSourceListener(new SettingVideoSourceListener(this));
        sourceView.updateSelection(settings.getVideoSourceType());
        dialog = new CustomDialog.Builder().setView(sourceView).applyWidth(ViewGroup.LayoutParams.MATCH_PARENT).applyCancelable(true)
                .applyClickToDismiss(true).applyCancelCallback(new SettingEmptyListenerA(this)).build(this).showDialog();
    }

    void updateVideoSourceLabel(int source) {
        // 1 maps to the always-ask text, 2 to the delete text, and any other value, 0 included, to
        // the keep text.
        String label = source == 1 ? getString(R.string.setting_video_source_always_ask) :
                (source == 2 ? getString(R.string.setting_video_source_delete) : getString(R.string.setting_video_source_keep));
        videoSourceLabel.setText(label);
    }

    private void refreshVipStatus() {
        // getMobilePdsVip values 0 and 2 each get a fixed status text; any other value shows
        // getMobilePdsExpire between a fixed prefix and suffix.
        if (user.getMobilePdsVip() == 0) {
            vipStatusLabel.setText("未开通");
        } else if (user.getMobilePdsVip() == 2) {
            vipStatusLabel.setText("已过期");
        } else {
            vipStatusLabel.setText("剩余" + String.valueOf(user.getMobilePdsExpire()) + "天");
        }
        // For anyone whose getMobilePdsVip is not 1, the watermark flag is cleared, and the level
        // drops to 2 when isSupportedForType returns true for it.
        if (user.getMobilePdsVip() != 1) {
            settings.setWaterMark(false);

            if (AppContextHolder.isSupportedForType(settings.getRecorderLevel(), user.getVipType())) {
                settings.setRecorderLevel(2);

            }
        }
        if (user.isLoggedIn()) {

        }

        // The possibly changed values go back through the normal paths: setLogoEnabled redraws and
        // stores the watermark, and onClarityChosen checks the level the same way as a user
        // choice, which can open the privilege or login dialog.
        setLogoEnabled(settings.isWaterMark());
        onClarityChosen(settings.getRecorderLevel());
    }

    void confirmExitApp() {
        // The exit itself happens in ExitAppListener, only after the user confirms.
        DialogUtils.showConfirmWithCancel(beanFactory, getString(R.string.ensure_exit_app), new ExitAppListener(this));
    }

    void shareApp() {
        Intent intent = new Intent(this, ShareActivity.class);

        JSONObject shareConfig = FileUtils.readRawJson(this, R.raw.share_config);
        Bundle bundle = new Bundle();
        try {
            // The thumbnail is first looked for under the files directory at share_config's
            // photoPath; if it is absent, the bundled raw image is copied into the cache directory
            // and that copy is used.
            File thumb = new File(this.getFilesDir().getAbsolutePath(), shareConfig.getString("photoPath"));
            if (!thumb.exists()) {
                String cacheDir = MediaEnvironment.getPlatformInfo().getCacheDir();
                ResourceCopier.copyRawResource(getPackageContext(),
                        R.raw.paidashi_thumb, cacheDir + "/paidashi_thumb.png", true, 755);
                thumb = new File(cacheDir + "/paidashi_thumb.png");
            }
            String photoPath = thumb.getAbsolutePath();
            // These keys are the ones ShareActivity.prepare reads when no shareEntity extra is
            // present.
            bundle.putString("type", "photo");
            bundle.putString("photoPath", photoPath);
            bundle.putString("targetUrl", shareConfig.getString("targetUrl"));
            bundle.putString("shareContent", shareConfig.getString("shareContent"));
            bundle.putString("title", shareConfig.getString("title"));
            bundle.putBoolean("isFromSetting", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtras(bundle);
        startActivity(intent);
        recordEvent("click_setting_share_count");
    }

    void openHelper() {
        startActivity(new Intent(this, HelperActivity.class));
        recordEvent("open_guide_page_count");
    }

    @Override
    public void onResponse(Response2 response) {
        // Only a successful response refreshes the VIP state; failures change nothing on screen.
        if (response.getState().isSuccess()) {
            refreshVipStatus();
        }
    }

    public void onEventMainThread(AccountEvent event) {
        // Only the loginSuccess type triggers a refresh, and only while registered between
        // onResume and onPause.
        if ("AccountEvent_loginSuccess".equals(event.getType())) {
            refreshVipStatus();
        }
    }

    void showPrivilegeDialog(int resId) {
        // Cancel comes first in the button array; the accept path is handled by
        // SettingVipOpenTask.
        String[] btns = new String[]{getString(R.string.cancel), getString(R.string.get_privilege_now)};
        DialogUtils.showConfirm(beanFactory, getString(R.string.common_tips), getString(resId), btns, new SettingVipOpenTask(this));
    }

    void showLoginDialog(int resId) {
        // Same layout as showPrivilegeDialog, with SettingLoginTask handling the accept path.
        String[] btns = new String[]{getString(R.string.cancel), getString(R.string.login_now)};
        DialogUtils.showConfirm(beanFactory, getString(R.string.common_tips), getString(resId), btns, new SettingLoginTask(this));
    }

    @Override
    public void inject(Object bean) {

        component.inject(this);
        super.inject(bean);
    }
}
