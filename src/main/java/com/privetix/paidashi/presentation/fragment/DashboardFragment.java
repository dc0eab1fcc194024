/*
 * Home dashboard screen: it keeps one inflated root view across view recreation, wires click
 * listeners to recording, video and settings actions, and mirrors account and recorder events.
 * After onInjectView registers it on MvcEventBus, AccountEvent refreshes the VIP badge,
 * PromotionSwitchEvent shows or hides the promotion image and reschedules guoqingRunnable, and
 * RecordEvent drives the record button's icon, label and timer. onResume refreshes the badge,
 * posts two exposure statistics and requests promotions asynchronously; onDestroy unregisters and
 * drops any pending runnable.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.aprsdk.StringUtil;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.RecordEvent;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.presentation.activity.CameraActvity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.protocol.paidashi.event.PromotionSwitchEvent;

import javax.inject.Inject;

public class DashboardFragment extends InjectingFragment {
    private static String TAG = "DashboardFragment";
    private static boolean enabled = false;


    private View rootView;
    private PercentRelativeLayout loveMasterLayout;
    private PercentRelativeLayout editVideoLayout;
    /**
     * Handler bound to the thread that constructs the fragment; it is used only to post and remove
     * guoqingRunnable.
     */
    Handler handler = new Handler();
    Runnable guoqingRunnable = new DashboardHideViewTask(this);
    ImageView guoqingImage;

    TextView saleText;
    private TextView videoEditView;


    private ImageView settingButton;
    private PercentRelativeLayout screenLayout;
    private PercentRelativeLayout cameraLayout;

    private ImageView screenImage;
    private TextView screenTextView;
    private ImageView vipIcon;
    @Inject
    SimpleHttpClient httpClient;

    public TextView oppoTipsView;
    @Inject
    SettingsStore settingsStore;
    @Inject
    HttpParamsFactory apiClient;
    @Inject
    UserInfo accountBean;
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;
    private AudioRecord audioRecord;

    TextView timeText;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built once and returned again on later calls, so the same view objects, and
        // state set on them, survive the fragment's view being recreated.
        if (rootView == null) {
            if (HostEnvironment.isAttached()) {
                // Uses the injected package context rather than HostEnvironment's, otherwise the
                // same choice as BaseFragment.inflateLayout.
                rootView = android.view.LayoutInflater.from(packageContext).cloneInContext(packageContext).inflate(R.layout.fragment_dashboard, container, false);
            } else {
                rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
            }
        }
        return rootView;
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);

        this.screenLayout = (PercentRelativeLayout) view.findViewById(R.id.prl_screen);
        this.cameraLayout = (PercentRelativeLayout) view.findViewById(R.id.prl_camera);
        this.editVideoLayout = (PercentRelativeLayout) view.findViewById(R.id.prl_edit_video);
        this.loveMasterLayout = (PercentRelativeLayout) view.findViewById(R.id.prl_love_master);


        this.guoqingImage = (ImageView) view.findViewById(R.id.img_show_guoqing);
        this.vipIcon = (ImageView) view.findViewById(R.id.iv_vip_icon);
        this.settingButton = (ImageView) view.findViewById(R.id.iv_setting);
        this.oppoTipsView = (TextView) view.findViewById(R.id.tv_oppo_tips);
        this.screenImage = (ImageView) view.findViewById(R.id.img_screen);
        this.videoEditView = (TextView) view.findViewById(R.id.tv_video_edit);
        this.timeText = (TextView) view.findViewById(R.id.tv_time);
        this.screenTextView = (TextView) view.findViewById(R.id.tv_screen);
        this.saleText = (TextView) view.findViewById(R.id.tv_sale);
        // With the promotion flag on, the image is shown and guoqingRunnable is queued to run 6000
        // ms later; otherwise the image is hidden at once.
        if (AppConstants.vipPromotion) {
            guoqingImage.setVisibility(View.VISIBLE);
            handler.postDelayed(guoqingRunnable, 6000);
        } else {
            guoqingImage.setVisibility(View.GONE);
        }

        vipIcon.setOnClickListener(new DashboardVipClickListener(this));
        settingButton.setOnClickListener(new DashboardClickListener(this));
        screenLayout.setOnClickListener(new DashboardRecorderToggleListener(this));
        editVideoLayout.setOnClickListener(new DashboardActionClickListener(this));
        cameraLayout.setOnClickListener(new DashboardOpenClickListener(this));
        loveMasterLayout.setOnClickListener(new DashboardFeedbackClickListener(this));

        // Pairs with unregister in onDestroy; the onEventMainThread handlers below are reached
        // only after this call.
        MvcEventBus.register(this);

    }

    public void onEventMainThread(AccountEvent event) {
        // Only the VIP-level refresh type is acted on; other account events are ignored.
        if (event.getType().equals("vip_level_refresh_event")) {
            refreshVipIcon();
        }
    }

    final void onRecordClick() {
        // Opening the camera screen is refused while the shared manager reports an active
        // recording; the user gets a toast instead.
        if (PaidashiManager.getInstance().isRecording()) {
            ToastUtil.showSuperToastAlt(this.getActivity(), this.getString(R.string.tip_stop_recording));
        } else {
            ActivityNavigator.cancelRecorderNotification();
            ActivityNavigator.startFromFragment(this, CameraActvity.class);
        }

    }

    final void openEditVideo() {
        Intent intent = new Intent(getFancyActivity(), MainMyVideoActivity.class);
        // The mask extra tells MainMyVideoActivity which list to show: 3 here, 1 in
        // openScreenVideos.
        intent.putExtra("mask", 3);
        startActivity(intent);
    }

    final void openScreenVideos() {
        Intent intent = new Intent(getFancyActivity(), MainMyVideoActivity.class);
        intent.putExtra("mask", 1);
        startActivity(intent);
    }

    private void refreshVipIcon() {
        Log.d("xxxx", "refreshUserThumb");

        // Reloads the account data before reading it, so the badge reflects the latest stored VIP
        // state.
        accountBean.refresh();
        // A tier icon is chosen only when getMobilePdsVip() is 1; vipType 10 to 13 pick a tier,
        // and any other type falls back to icon_vip_not. Example: mobilePdsVip 1 with vipType 12
        // gives icon_vip_silver, while mobilePdsVip 0 with vipType 12 gives icon_vip_not.
        if (accountBean.getMobilePdsVip() == 1) {
            switch (accountBean.getVipType()) {
                case 10:
                    vipIcon.setImageResource(R.drawable.icon_vip_iron);
                    break;
                case 11:
                    vipIcon.setImageResource(R.drawable.icon_vip_bronze);
                    break;
                case 12:
                    vipIcon.setImageResource(R.drawable.icon_vip_silver);
                    break;
                case 13:
                    vipIcon.setImageResource(R.drawable.icon_vip_gloden);
                    break;
                default:
                    vipIcon.setImageResource(R.drawable.icon_vip_not);
                    break;
            }
        } else {
            vipIcon.setImageResource(R.drawable.icon_vip_not);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refreshed on every return to the screen, without waiting for an AccountEvent.
        refreshVipIcon();

        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_czzlm_exposed"));
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "on_dszp_exposed"));
        // Issues an asynchronous promotions request on each resume; DashboardBannerCallback
        // receives the result.
        httpClient.getAsync("http://api.recorder.example/common/api/promotions", new DashboardBannerCallback(this)
        );
    }

    @Override
    public void inject(Object activity) {
        // Fields marked @Inject here are filled before super.inject runs prepare();
        // fragmentComponent was built in InjectingFragment.onAttach just before this call.
        fragmentComponent.inject(this);
        super.inject(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MvcEventBus.unregister(this);
        // Removes any pending promotion runnable so it cannot run after the fragment is destroyed.
        handler.removeCallbacks(guoqingRunnable);
    }


    public void onEventMainThread(PromotionSwitchEvent event) {
        Log.e(TAG, "接收到国庆活动开关" + AppConstants.vipPromotion);

        // Cancelling first keeps repeated switch events from queueing several runs; the 6000 ms
        // delay restarts from this event.
        handler.removeCallbacks(guoqingRunnable);
        if (AppConstants.vipPromotion) {
            guoqingImage.setVisibility(View.VISIBLE);
            handler.postDelayed(guoqingRunnable, 6000);
        } else {
            guoqingImage.setVisibility(View.GONE);
        }
    }

    /**
     * Last state seen by the RecordEvent handler, collapsed to RECORDING or STOPED.
     */
    RecorderStatus recorderStatus =RecorderStatus.STOPED;
    public void onEventMainThread(RecordEvent event) {
        // Mirror the recorder bar's state and elapsed time on the record button
        recorderStatus = RecorderBarController.runLifecycle().getBigView().getStatus();
        // Events typed "start" are ignored; every other type re-reads the recorder bar's status
        // and redraws from it.
        if (!event.getType().equals("start")) {
            // PAUSED is drawn the same as RECORDING, with the stop icon and running time.
            if (recorderStatus.equals(RecorderStatus.RECORDING)||recorderStatus.equals(RecorderStatus.PAUSED)) {
                recorderStatus = RecorderStatus.RECORDING;
                // The event data is cast to Integer; data of another type throws
                // ClassCastException, and null fails when unboxed for the comparison with 0.
                Integer recordTime = (Integer) event.getData();
                // Every tick shows the stop look, so a tab opened while a recording runs shows it
                // too; time 0 also resets the time text.
                if (recordTime == 0) {
                    timeText.setText("00:00");
                }
                screenImage.setImageResource(R.drawable.icon_srceen_stop);
                screenTextView.setText("结束录屏");
                String time = TimeFormatter.format(recordTime);
                // If the formatter returns an empty string, the previous text, or the 00:00 set
                // above, stays.
                if (!StringUtil.isEmpty(time)) {
                    timeText.setText(time);
                }
            } else if (recorderStatus.equals(RecorderStatus.STOPED)||recorderStatus.equals(RecorderStatus.CANCEL)||recorderStatus.equals(RecorderStatus.IDLE)) {
                recorderStatus = RecorderStatus.STOPED;
                screenImage.setImageResource(R.drawable.bg_screen_v2);
                screenTextView.setText("录屏");
                timeText.setText("");
            }

        }
    }
}
