/*
 * A settings and profile screen for the recorder: it shows the stored recording preferences as
 * on/off buttons, writes each change back through the injected SettingsStore, and shows the
 * account, VIP state and upload queue of the injected UserInfo. The root view is inflated once and
 * kept across view recreation, and the view lookups run once behind a flag, so the same widgets
 * survive repeated view cycles. Click listeners are small helper classes that take this fragment
 * and call its package-private methods, such as setSoundEnabled, applyClarity or
 * showLogoutConfirm. onResume refreshes the user panel and registers for bus events until onPause.
 * popupDialog holds whichever custom dialog was shown last, and applyClarity dismisses it.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.ResourceCopier;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.AppContextHolder;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.PermissionHelper;
import com.privetix.paidashi.common.stats.ResourceHelper;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.library.presentation.component.RoundImageView;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.activity.ShareActivity;
import com.privetix.paidashi.presentation.component.ClarityView;
import com.privetix.paidashi.presentation.component.CommunicationView;
import com.privetix.paidashi.presentation.component.VideoSouceView;
import com.privetix.paidashi.presentation.fragment.InjectingFragment;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.publish.PublishManager;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSpaceFragment extends InjectingFragment implements ResponseCallback {

    /**
     * Request code passed by startLogin when it opens LoginActivity for a result.
     */
    public static final int LOGIN_REQUEST_CODE = 7;
    /**
     * 8 is the same value as View.GONE.
     */
    public static final int HIDDEN_VISIBILITY = 8;
    @Inject
    DialogBuilder popupHost;
    @Inject
    SettingsStore settingsRepository;
    TextView shareText;
    @Inject
    UserInfo userBean;
    /**
     * Field initialisers run before any lifecycle callback, so each listener already holds this
     * fragment when the views are bound.
     */
    private View.OnClickListener touchesClickListener = new UserSpaceShowClickListener
            (this);
    TextView recorderSettingLabel;
    Button recorderBarButton;
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;
    Button wifiButton;
    Button soundButton;
    TextView userProfileText;
    TextView exitAppItem;
    TextView uploadQueueText;
    private View rootView;
    private View.OnClickListener soundClickListener = new UserSpaceToggleFlagClickListener
            (this);
    Button shakeButton;
    RoundImageView userThumb;
    Button resetColorButton;
    Button logoButton;
    LinearLayout vipContainer;
    View shareIconLayout;
    RelativeLayout loggedInLayout;
    TextView registerNowText;
    ImageView newVersionIcon;
    TextView userNameText;
    ImageView redDot;
    TextView vipStatusText;
    CustomDialog popupDialog;

    TextView videoSourceLabel;
    View floatWindowItem;
    private View.OnClickListener wifiClickListener = new UserSpaceWifiClickListener(this);
    TextView loginNowText;
    LinearLayout loggedOutLayout;
    TextView versionLabel;
    Button touchesButton;
    private View.OnClickListener logoClickListener = new UserSpaceWatermarkClickListener
            (this);

    /**
     * Taken once from the PaidashiManager singleton and read by refreshUserInfo and by the
     * publish-state event handler for the upload queue count.
     */
    private PublishManager publishManager = PaidashiManager.getInstance().getPublisher();
    /**
     * Set at the end of onInjectView so that the lookups and listener wiring on the reused root
     * view happen only once.
     */
    private boolean viewInjected = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The root view is created only on the first call and returned again on later calls;
        // onDestroyView detaches it from its old parent so it can be added to a new container.
        if (rootView == null) {
            // When a host environment is attached, the layout is inflated through the injected
            // package context so its resources resolve there rather than through the caller's
            // inflater.
            if (HostEnvironment.isAttached()) {
                rootView = LayoutInflater.from(packageContext).cloneInContext(packageContext).inflate(R.layout
                        .fragment_userspace, container, false);
            } else {
                rootView = inflater.inflate(R.layout.fragment_userspace, container, false);
            }
        }
        return rootView;
    }

    @Override
    public void onInjectView(View view) {
        if (!viewInjected) {
            wifiButton = view.findViewById(R.id.btn_wifi);
            soundButton = view.findViewById(R.id.btn_sound);
            touchesButton = view.findViewById(R.id.btn_touches);
            logoButton = view.findViewById(R.id.btn_logo);
            resetColorButton = view.findViewById(R.id.btn_reset_color);
            shakeButton = view.findViewById(R.id.btn_shake);

            redDot = view.findViewById(R.id.iv_red_dot);
            uploadQueueText = view.findViewById(R.id.tv_upload_queue);
            // On devices without recorder bar support, recorderBarButton stays null and its
            // container is removed from the layout, which is why setRecorderBarEnabled checks for
            // null.
            if (RomUtils.isRecorderBarSupported(HostEnvironment.getApplication())) {
                recorderBarButton = view.findViewById(R.id.btn_recorder_bar);
                recorderBarButton.setOnClickListener(new UserSpaceClickListener(this));
            } else {
                view.findViewById(R.id.btn_recorder_bar_container).setVisibility(View.GONE);
            }
            userThumb = view.findViewById(R.id.civ_user_thumb);

            recorderSettingLabel = view.findViewById(R.id.recorderSettingLabel);
            versionLabel = view.findViewById(R.id.versionLabel);
            newVersionIcon = view.findViewById(R.id.ivHasNewVersion);
            shareText = view.findViewById(R.id.shareTxt);
            shareIconLayout = view.findViewById(R.id.shareIconLayout);
            // In debug mode the new-version marker is always shown, whatever the real update
            // state.
            if (PaiApplication.debugMode) {
                newVersionIcon.setVisibility(View.VISIBLE);
            }
            vipStatusText = view.findViewById(R.id.tv_vip_status);
            floatWindowItem = view.findViewById(R.id.item_set_float_window);
            floatWindowItem.setOnClickListener(new UserSpaceRefreshClickListener(this));

            vipContainer = view.findViewById(R.id.ll_vip_container);
            vipContainer.setOnClickListener(new UserSpaceVipClickListener(this));
            view.findViewById(R.id.item_recorder_setting).setOnClickListener(new UserSpaceActionClickListener2(this));

            view.findViewById(R.id.item_upload_queue).setOnClickListener(new PublishManagerOpenClickListener(this));
            exitAppItem = view.findViewById(R.id.item_exit_app);
            exitAppItem.setOnClickListener(new UserSpaceTabClickListener(this));
            view.findViewById(R.id.item_version).setOnClickListener(new UserSpaceUpdateClickListener(this));

            view.findViewById(R.id.tv_logout).setOnClickListener(new UserSpaceEntryClickListener(this));
            view.findViewById(R.id.shareLayout).setOnClickListener(new UserSpaceSecondaryClickListener(this));
            view.findViewById(R.id.item_feedback).setOnClickListener(new UserSpaceClickListener2(this));

            loginNowText = view.findViewById(R.id.tv_login_now);
            registerNowText = view.findViewById(R.id.tv_register_now);
            loggedInLayout = view.findViewById(R.id.ll_logined);
            loggedOutLayout = view.findViewById(R.id.ll_no_login);
            userNameText = view.findViewById(R.id.tv_user_name);
            userProfileText = view.findViewById(R.id.tv_user_profile);

            view.findViewById(R.id.tv_binding).setOnClickListener(new PhoneBindingClickListener(this));
            // The base hook is called only on the first pass, after every field above is bound.
            super.onInjectView(view);
            viewInjected = true;
        }
    }


    /**
     * A null store skips the update. When the suppress flag is set, the share text and icon become
     * INVISIBLE rather than GONE, so they keep their space in the row.
     */
    private void updateShareVisibility() {
        if (settingsRepository != null) {
            if (settingsRepository.isSuppressFlag()) {
                shareText.setVisibility(View.INVISIBLE);
                shareIconLayout.setVisibility(View.INVISIBLE);
            } else {
                shareText.setVisibility(View.VISIBLE);
                shareIconLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // The label is clamped for display only. A stored level above 2 shows as level 2 unless
        // the user is logged in with getMobilePdsVip() equal to 1; for example, a stored 4 with a
        // logged-out user shows the level-2 label, and the store keeps 4.
        int level = settingsRepository.getRecorderLevel();
        Log.e("@@@@", "afterInjectView");
        if (level > 2) {
            if (!userBean.isLoggedIn() || userBean.getMobilePdsVip() != 1) {
                level = 2;
            }
        }
        recorderSettingLabel.setText(AppContextHolder.getQualityLabel(level));
        // Each setter below paints its button and writes the value it was given back to the store.
        // The sound, wifi and logo setters also log an open or close statistic on every call, this
        // initial sync included.
        setSoundEnabled(settingsRepository.isRecordSound());
        soundButton.setOnClickListener(soundClickListener);

        // Passing false only reads the system show_touches value and paints the button; nothing is
        // toggled or logged.
        toggleShowTouches(false);
        touchesButton.setOnClickListener(touchesClickListener);

        setWifiEnabled(settingsRepository.isUploadOnlyWifi());
        setShakeMode(settingsRepository.getShakeSetting());
        wifiButton.setOnClickListener(wifiClickListener);

        versionLabel.setText(settingsRepository.getAppVersionName());

        // The stored hidden flag is passed as the new value, so setRecorderBarEnabled sees no
        // difference, only paints the button, and neither writes nor logs.
        setRecorderBarEnabled(settingsRepository.isRecorderBarHidden());
        setResetColorMode(settingsRepository.getResetVideoColor());
        setLogoEnabled(settingsRepository.isWaterMark());
        logoButton.setOnClickListener(logoClickListener);

        loginNowText.setOnClickListener(new UserSpaceActionListener(this));
        registerNowText.setOnClickListener(new UserSpaceRegisterClickListener(this));
        userNameText.setOnClickListener(new UserSpaceActionClickListener(this));
        resetColorButton.setOnClickListener(new UserSpaceToggleClickListener(this));
        shakeButton.setOnClickListener(new UserSpaceShakeRecordClickListener(this));
    }

    // 录屏过程抖动
    void setShakeMode(int i) {
        // Only 1 paints the button as on; any other value paints it off but is still stored
        // unchanged.
        shakeButton.setBackgroundResource(i == 1 ? R.drawable.button_on : R.drawable.button_off);
        settingsRepository.setShakeSetting(i);
    }

    void setSoundEnabled(boolean enabled) {
        soundButton.setBackgroundResource(enabled ? R.drawable.button_on : R.drawable
                .button_off);
        settingsRepository.setRecordSound(enabled);
        if (enabled) {
            logStatistics("record_sound_open_count");
        } else {
            logStatistics("record_sound_close_count");
        }
    }

    /**
     * Stores whether uploads are limited to wifi and logs a wifi open or close statistic that
     * matches the new value.
     */
    void setWifiEnabled(boolean enabled) {
        wifiButton.setBackgroundResource(enabled ? R.drawable.button_on : R.drawable
                .button_off);
        settingsRepository.setUploadOnlyWifi(enabled);
        if (enabled) {
            logStatistics("setting_wifi_open_count");
        } else {
            logStatistics("setting_wifi_close_count");
        }
    }

    /**
     * Same rule as the shake mode: 1 is on, any other value is off and stored as given.
     */
    void setResetColorMode(int value) {
        resetColorButton.setBackgroundResource(value == 1 ? R.drawable.button_on : R.drawable
                .button_off);
        settingsRepository.setResetVideoColor(value);
    }

    void setLogoEnabled(boolean enabled) {
        logoButton.setBackgroundResource(enabled ? R.drawable.button_on
                : R.drawable.button_off);
        // When getMobilePdsVip() is 1, the flag is saved against the user's bid through
        // setVipWaterMark; otherwise the shared watermark flag is written.
        if (userBean.getMobilePdsVip() == 1) {
            settingsRepository.setVipWaterMark(enabled, userBean.getBid());
        } else {
            settingsRepository.setWaterMark(enabled);
        }
        if (enabled) {
            logStatistics("record_logo_open_count");
        } else {
            logStatistics("record_logo_close_count");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because rootView outlives the fragment's view, it must leave its current parent here;
        // otherwise the next onCreateView would return a view that still has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    void setRecorderBarEnabled(boolean enabled) {
        if (recorderBarButton != null) {
            recorderBarButton.setBackgroundResource(enabled ? R.drawable.button_on : R.drawable
                    .button_off);
            // The store is written and a statistic logged only when the new value differs from the
            // stored one, so repeated calls with the same value only repaint the button.
            boolean hidden = settingsRepository.isRecorderBarHidden();
            if (hidden != enabled) {
                if (enabled) {
                    logStatistics("setting_recorder_bar_open_count");
                } else {
                    logStatistics("setting_recorder_bar_close_count");
                }
                settingsRepository.setRecorderBarHidden(enabled);
            }
        }
    }

    void showFloatWindowTip() {
        String appName;
        // On MIUI v7 a confirmation tip is shown and the method returns. On other MIUI versions
        // the permission settings screen is opened and the code then falls through to the EMUI and
        // Smartisan checks below. On any other ROM nothing happens.
        if (RomUtils.isMiui()) {
            if ("v7".equalsIgnoreCase(RomUtils.getMiuiVersion())) {
                // The app name comes from the host package's app_name resource when a host is
                // attached; if that is null or empty, this app's own app_name string is used.
                appName = HostEnvironment.isAttached() ? HostEnvironment.getApplication().getApplicationContext().getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name")) : null;
                if (StringUtils.isEmpty(appName)) {
                    appName = getString(R.string.app_name);
                }
                String tip = getString(R.string.enable_float_miui, appName);
                DialogUtils.showConfirm(popupHost, tip, null);
                return;
            } else {
                PermissionHelper.openPermissionSettings(PaiApplication.getApplication().getApplicationContext());
            }
        }
        if (RomUtils.isEmui()) {
            appName = HostEnvironment.isAttached() ? HostEnvironment.getApplication().getApplicationContext().getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name")) : null;
            if (StringUtils.isEmpty(appName)) {
                appName = getString(R.string.app_name);
            }
            String tip = getString(R.string.enable_float_emui, appName);
            DialogUtils.showConfirm(popupHost, tip, null);
        } else if (RomUtils.isSmartisan()) {
            appName = HostEnvironment.isAttached() ? HostEnvironment.getApplication().getApplicationContext().getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name")) : null;
            if (StringUtils.isEmpty(appName)) {
                appName = getString(R.string.app_name);
            }
            String tip = getString(R.string.enable_float_smartisan, appName);
            DialogUtils.showConfirm(popupHost, tip, null);
        }
    }

    void showRecorderSettingDialog() {
        ClarityView view = new ClarityView(getActivity(), null);
        view.dialog = popupHost;
        // 录屏设置界面，推荐高清方案
        view.showSuggestion(AppContextHolder.getDefaultQuality(settingsRepository));
        Log.e("@@@@", "onRecorderSettingLabelClick");
        // 非VIP用户的清晰度超出权限时降为2
        int current = settingsRepository.getRecorderLevel();
        if (userBean.getMobilePdsVip() != 1 && AppContextHolder.isSupportedForType(current, userBean.getVipType())) {
            settingsRepository.setRecorderLevel(2);
            current = 2;
        }
        view.highlightClarity(current);
        view.setOnClarityChangeListener(new UserSpaceClarityListener(this));
        // The dialog is kept in popupDialog so that applyClarity, reached through the clarity
        // listener, can dismiss it. A width of -1 is the value of MATCH_PARENT.
        popupDialog = new CustomDialog.Builder().setView(view)
                .applyWidth(-1)
                .applyCancelable(true)
                .applyClickToDismiss(true)
                .applyCancelCallback(new UserSpaceDismissListener(this))
                .build(getActivity())
                .showDialog();
    }

    void applyClarity(int level) {
        // 如果当前的级别小于等于用户权限,那么保存配置并且关闭对话框显示当前清晰度
        if (!AppContextHolder.isSupportedForType(level, userBean.getVipType())) {
            settingsRepository.setRecorderLevel(level);
            String clarity;
            clarity = AppContextHolder.getQualityLabel(level);
            recorderSettingLabel.setText(clarity);
            popupDialog.dismiss();
            if (userBean.getMobilePdsVip() == 1) {
                // A VIP user's choice is also saved against the user's bid, after the shared level
                // was set above.
                settingsRepository.saveVipRecordLevel(userBean.getBid());
            }
        } else {
            String clarity = AppContextHolder.getQualityLabel(level);
            popupDialog.dismiss();
            // Level 4 uses the offer overload that takes 12; other flagged levels use a plain
            // message: the quality label followed by a note that mobile Paidashi VIP is needed. A
            // logged-in user's offer is started from the activity, and a logged-out user's from
            // this fragment.
            if (level == 4) {
                if (userBean.isLoggedIn()) {
                    DialogUtils.showVipChoice(clarity, 12, getActivity());
                } else {
                    DialogUtils.showVipChoice(clarity, 12, this);
                }
            } else {
                if (userBean.isLoggedIn()) {
                    DialogUtils.showVipChoice(clarity + "需要开通移动拍大师VIP权限哦!", getActivity());
                } else {
                    DialogUtils.showVipChoice(clarity + "需要开通移动拍大师VIP权限哦!", this);
                }
            }
        }
    }

    void showVideoSourceDialog() {
        VideoSouceView videoSouceView = new VideoSouceView(getActivity(), null);
        // The stored source type is passed in as the current selection, and the listener reports
        // the new choice back to this fragment.
        videoSouceView.setSourceListener(new UserSpaceVideoSourceListener(this));
        videoSouceView.updateSelection(settingsRepository.getVideoSourceType());
        popupDialog = new CustomDialog.Builder().setView(videoSouceView)
                .applyWidth(-1)
                .applyCancelable(true)
                .applyClickToDismiss(true)
                .applyCancelCallback(new UserSpaceConfirmListener(this))
                .build(getActivity())
                .showDialog();
    }

    void updateVideoSourceLabel(int videoSource) {
        String label;
        // 1 maps to the always-ask label, 2 to the delete label, and every other value, including
        // 0 or negative values, to the keep label.
        if (videoSource == 1) {
            label = getString(R.string.setting_video_source_always_ask);
        } else if (videoSource == 2) {
            label = getString(R.string.setting_video_source_delete);
        } else {
            label = getString(R.string.setting_video_source_keep);
        }
        videoSourceLabel.setText(label);
    }

    /**
     * Called from onResume, from successful responses and from login or VIP-level events, so it
     * re-reads everything that can change with the account.
     */
    public void refreshUserInfo() {
        toggleShowTouches(false);
        // The VIP status shows not-opened for 0, expired for 2, and for any other value the
        // remaining days from getMobilePdsExpire(), such as 30 days left.
        if (userBean.getMobilePdsVip() == 0) {
            vipStatusText.setText("未开通");
        } else if (userBean.getMobilePdsVip() == 2) {
            vipStatusText.setText("已过期");
        } else {
            vipStatusText.setText("剩余" + userBean.getMobilePdsExpire() + "天");
        }
        // A VIP type below 11 turns the shared watermark off in the store; setLogoEnabled below
        // then paints and re-saves that value.
        if (userBean.getVipType() < 11) {
            settingsRepository.setWaterMark(false);
        }
        // 当前清晰度大于最大权限,则降低清晰度
        if (AppContextHolder.isSupportedForType(settingsRepository.getRecorderLevel(), userBean.getVipType())) {
            if (userBean.getVipType() >= 12) {
                settingsRepository.setRecorderLevel(3);
            } else {
                settingsRepository.setRecorderLevel(2);
            }
        }
        updateUserPanel();
        setLogoEnabled(settingsRepository.isWaterMark());
        recorderSettingLabel.setText(AppContextHolder.getQualityLabel(settingsRepository.getRecorderLevel()));
        // The count is read from the publish manager each time. A positive count shows the red dot
        // and the count with the item suffix, and zero shows the none text and hides the dot.
        if (publishManager.getTaskCount() > 0) {
            redDot.setVisibility(View.VISIBLE);
            uploadQueueText.setText(publishManager.getTaskCount() + "个");
        } else {
            uploadQueueText.setText("无");
            redDot.setVisibility(View.GONE);
        }
        // The exit item is only offered to a logged-in user.
        if (userBean.isLoggedIn()) {
            exitAppItem.setVisibility(View.VISIBLE);
        } else {
            exitAppItem.setVisibility(View.GONE);
        }
    }

    private void updateUserPanel() {
        if (userBean.isLoggedIn()) {
            loggedOutLayout.setVisibility(View.GONE);
            loggedInLayout.setVisibility(View.VISIBLE);
            userNameText.setText(userBean.getNickname());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The two counts are added as ints before the text is joined, so 3 cards and 4 books
            // give "7作品", not "34作品".
            builder.append(userBean.getCardCount() + userBean.getBookCount() + "作品");
            appendSeparator(builder);
            builder.append(userBean.getIdolCount() + "偶像");
            appendSeparator(builder);
            builder.append(userBean.getFansCount() + "粉丝");
            userProfileText.setText(builder);
        } else {
            loggedOutLayout.setVisibility(View.VISIBLE);
            loggedInLayout.setVisibility(View.GONE);
        }
        String thumb = userBean.getThumb();
        // Without a thumb URL, or when logged out, the default avatar drawable is shown and no URL
        // is loaded.
        if (TextUtils.isEmpty(thumb) || !userBean.isLoggedIn()) {
            userThumb.setImageDrawable(getResources().getDrawable(R.drawable.icon_default_avatar));
        } else {
            userThumb.setImageUrl(thumb);
            // The avatar is hidden and UserSpaceShowViewRunnable is posted 500 ms later on the UI
            // thread. If the avatar is already invisible, nothing more is posted, so quick
            // repeated refreshes do not queue extra runnables.
            if (userThumb.getVisibility() == View.VISIBLE) {
                userThumb.setVisibility(View.INVISIBLE);
                ThreadUtils.postOnUiDelayed(new UserSpaceShowViewRunnable(this), 500L);
            }
        }
    }

    private void appendSeparator(SpannableStringBuilder builder) {
        // Nothing is added to a null or empty builder, so a separator never opens the line.
        if (builder == null || builder.length() == 0) {
            return;
        }
        builder.append("  |  ");
        // The separator is five characters, and the span covers only its last three, the bar and
        // the two trailing spaces. For example, "7作品" grows from 3 to 8 characters, and positions
        // 5 to 8 are coloured gray.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.version_3_gray)), Math.max
                (builder.length() - 3, 0), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    void showExitConfirm() {
        // The confirmation's positive action goes to UserSpaceLogoutHandler, which receives this
        // fragment.
        DialogUtils.showConfirmWithCancel(popupHost, getString(R.string.ensure_exit_app), new UserSpaceLogoutHandler
                (this));
    }

    void showLogoutConfirm() {
        // When the user is not logged in, no dialog is shown.
        if (userBean.isLoggedIn()) {
            DialogUtils.showConfirmWithCancel(popupHost, "确认退出登录？", new LogoutConfirmCallback(this));
        }
    }

    void shareApp() {
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        // The share title, content, target URL and photo path come from the raw share_config JSON.
        // The photo path is resolved inside the app's files directory.
        JSONObject shareObj = FileUtils.readRawJsonObject(getActivity(), R.raw.share_config);
        Bundle extras = new Bundle();
        try {
            File thumbFile = new File(getActivity().getFilesDir().getAbsolutePath(),
                    shareObj.getString("photoPath"));
            // If the thumbnail file is not there yet, the bundled paidashi_thumb raw resource is
            // copied into the files directory before sharing.
            if (!thumbFile.exists()) {
                String path = getActivity().getFilesDir().getAbsolutePath();
                ResourceCopier.copyRawFile(packageContext, R.raw.paidashi_thumb, path + "/paidashi_thumb.png", true, 755);
            }
            String photoPath = thumbFile.getAbsolutePath();
            extras.putString("type", "photo");
            extras.putString("photoPath", photoPath);
            extras.putString("targetUrl", shareObj.getString("targetUrl"));
            extras.putString("shareContent", shareObj.getString("shareContent"));
            extras.putString("title", shareObj.getString("title"));
            extras.putBoolean("isFromSetting", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtras(extras);
        // The share screen is started through ActivityNavigator with the extras bundle, and a
        // click statistic is logged afterwards.
        ActivityNavigator.startFromFragmentWithExtras(this, ShareActivity.class, extras);
        logStatistics("click_setting_share_count");
    }

    void showCommunicationDialog() {
        CommunicationView view = new CommunicationView(getActivity(), null);
        // The view reports back through its public listener field; the dialog is kept in
        // popupDialog like the others.
        view.listener = new UserSpaceCommunicationCallback(this);
        popupDialog = new CustomDialog.Builder().setView(view)
                .applyWidth(-1)
                .applyCancelable(true)
                .applyClickToDismiss(true)
                .applyCancelCallback(new UserSpaceEmptyCallback(this))
                .build(getActivity())
                .showDialog();
    }

    void toggleShowTouches(boolean clicked) {
        try {
            // Reads the global show_touches system value, where 1 means on. If the value is
            // missing, SettingNotFoundException is thrown and the catch below paints the button
            // off.
            boolean enabled = Settings.System.getInt(getActivity().getContentResolver(), "show_touches") == 1;
            // On a click the value is flipped. Turning it on also shows a tip dialog with a single
            // yes button before the write.
            if (clicked) {
                enabled = !enabled;
                int value = enabled ? 1 : 0;
                if (value == 1) {
                    String title = getString(R.string.common_tips);
                    String content = getString(R.string.open_touches_tip);
                    DialogUtils.showConfirm(popupHost, title, content, new String[]{packageContext.getString(R.string
                            .yes)}, true, false, new UserSpaceBaseHandler
                            (this));
                }
                writeShowTouches(value);
                // The value is read back after the write, because writeShowTouches may open the
                // permission screen instead of writing, and the button must show the real system
                // value.
                enabled = Settings.System.getInt(getActivity().getContentResolver(), "show_touches") == 1;
            }
            touchesButton.setBackgroundResource(enabled ? R.drawable.button_on : R.drawable.button_off);
            // Statistics are posted only for user clicks, not for the passive sync from
            // afterInjectView and refreshUserInfo.
            if (clicked) {
                if (enabled) {
                    MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "enable_touch_animation"));
                } else {
                    MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "disable_touch_animation"));
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // When the setting does not exist, a click writes 0, and the button is shown off in
            // every case.
            if (clicked) {
                writeShowTouches(0);
            }
            touchesButton.setBackgroundResource(R.drawable.button_off);
        }
    }

    private void writeShowTouches(int touches) {
        try {
            // From API 23 on, writing system settings needs the user's WRITE_SETTINGS grant.
            // Without it the manage-settings screen for this package is opened and the value is
            // not written; the caller paints the button from the value read back afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasWrite = Settings.System.canWrite(getActivity());
                if (hasWrite) {
                    Settings.System.putInt(getActivity().getContentResolver(), "show_touches", touches);
                } else {
                    Intent i = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    i.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            } else {
                Settings.System.putInt(getActivity().getContentResolver(), "show_touches", touches);
            }
        } catch (Exception e) {
            // Any failure, from the write or from starting the settings screen, is printed and
            // ignored, so the caller's read-back finds the old value.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Response2 response) {
        // Only a successful response refreshes the panel; a failed state changes nothing.
        if (response.getState().isSuccess()) {
            refreshUserInfo();
        }
    }

    public void onEventMainThread(AccountEvent event) {
        // A login success and a VIP level refresh each trigger a full refreshUserInfo; any other
        // event type is ignored.
        if ("AccountEvent_loginSuccess".equals(event.getType())) {
            refreshUserInfo();
        }
        if ("vip_level_refresh_event".equals(event.getType())) {
            refreshUserInfo();
        }
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; the login result reaches this screen through onResume
        // and the login event rather than through this hook.
        super.onActivityResult2(requestCode, resultCode, data);
    }

    final void startLogin() {
        Bundle bundle = new Bundle();
        // An empty bundle is passed, with request code 7.
        ActivityNavigator.startFromFragmentForResult(this, LoginActivity.class, bundle, LOGIN_REQUEST_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing before registering means changes made while paused, when no events were
        // received, are picked up on return.
        refreshUserInfo();
        MvcEventBus.register(this);
        updateShareVisibility();
    }

    @Override
    public void onPause() {
        // Unregistering before the base call stops bus events from touching the views while the
        // fragment is paused.
        MvcEventBus.unregister(this);
        super.onPause();
    }

    /**
     * Handle event to keep task list updated
     */
    public void onEventMainThread(PublishWorkEvent event) {
        // Repeats the queue display rule of refreshUserInfo, but only for publish state changes,
        // so the count stays current while the screen is resumed.
        if ("PublishWorkEvent_stateChange".equals(event.getType())) {
            if (publishManager.getTaskCount() > 0) {
                redDot.setVisibility(View.VISIBLE);
                uploadQueueText.setText(publishManager.getTaskCount() + "个");
            } else {
                uploadQueueText.setText("无");
                redDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void inject(Object obj) {
        // The fragment component fills the @Inject fields of this class first, then the base class
        // injection runs.
        fragmentComponent.inject(this);
        super.inject(obj);
    }
}
