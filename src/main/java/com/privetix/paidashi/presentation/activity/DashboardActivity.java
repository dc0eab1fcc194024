/*
 * Runs the main dashboard screen. After injection it finds its views and gives each click area a
 * listener built with this activity, checks the package signature and requests a banner list. It
 * registers on MvcEventBus in onCreate and unregisters in onDestroy, so it receives AccountEvent
 * and FunctionEvent on the main thread while it is alive. Package-private final methods such as
 * setupBanner, openUserCenter and openMyVideo are entry points that other classes in the package
 * can call. The static sGuideShown flag is shared by all instances, and back presses use a
 * two-press exit timed by a Handler.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.SystemPropertyReader;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.AppEvent;
import com.privetix.paidashi.common.config.Urls;
import com.privetix.paidashi.download.HomeWatcher;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.PackageVerifier;
import com.privetix.paidashi.common.stats.PermissionHelper;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.library.presentation.component.NetImageView;
import com.privetix.paidashi.media.u59cb.SuggestLevelManager;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.component.ScrollTextView;
import com.privetix.paidashi.presentation.rollviewpager.RollPagerView;
import com.privetix.paidashi.presentation.rollviewpager.adapter.LoopPagerAdapter;
import com.privetix.paidashi.presentation.rollviewpager.hintview.ColorHintView;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.protocol.paidashi.event.AdEvent;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.privetix.protocol.paidashi.event.RequestLoginEvent;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

public class DashboardActivity extends InjectingActivity {
    /**
     * Static, so it outlives the activity instance. Only code in this class sets it to true, and
     * then checkFloatWindowAndStart always takes the background path and the ROM tip stays hidden.
     */
    static boolean sGuideShown = false;
    public static boolean sEnabled = true;
    ImageView vipIcon;
    /**
     * Read by BannerAdapter. While it is null the adapter reports zero pages and binds empty image
     * views.
     */
    ArrayList<String> bannerUrls;
    RollPagerView bannerPager;
    TextView bonusTitle;
    TextView oppoTips;
    LinearLayout bonusLayout;
    ScrollTextView bonusScrollText;
    AudioRecord audioRecord;
    ImageView exitTipsView;
    private final String TAG = "DashboardActivity";
    boolean loginPending = false;
    int bannerHeight;
    ArrayList<String> hintList;
    @QualifierPackageContext.packageContext
    @Inject
    Context appContext;
    @Inject
    StatisticsAgent statisticsAgent;
    @Inject
    SimpleHttpClient httpClient;
    @Inject
    UserInfo userBean;
    private FrameLayout contentLayout;
    private static final int EXIT_TIP_DELAY_MS = 2000;
    /**
     * Banner images are decoded at the exact view size in RGB_565 (2 bytes per pixel) and are not
     * kept in the memory cache.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * True from the first back press until exitRunnable runs EXIT_TIP_DELAY_MS later or a second
     * press consumes it.
     */
    boolean backPressedOnce = false;
    private Handler handler = new Handler();
    /**
     * Lets only the first banner page that gets bound hide the pager and attach the load listener.
     * Nothing in this class sets it back to true.
     */
    private boolean showBanner = true;
    /**
     * Ends the exit window: a back press after this starts the two-press sequence again.
     */
    private Runnable exitRunnable = new Runnable() {

        @Override
        public void run() {
            backPressedOnce = false;
            exitTipsView.setVisibility(View.GONE);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");
        Log.d("xxxx", "DashboardStart");
        //enable hardware acceleration for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        SuggestLevelManager.getInstance().detectLevel();
        Log.d("xxxx", "setContentView");
        setContentView(R.layout.activity_dashboard);
        // The ad event is posted only when the stored version is unchanged and banners are
        // enabled, so the first launch after a version change posts none.
        if (!SettingsStore.getInstance().isVersionChanged()
                && PaidashiApp.getInstance().isBannerEnabled()
                ) {
            PrivetixBus.post(new AdEvent());
        }
        // Makes this activity's beanFactory the app-wide dialog host. The DialogUtils calls in
        // this class also pass beanFactory.
        PaidashiApp.getInstance().dialogHost = beanFactory;
        // Without this registration neither onEventMainThread handler is called. It is paired with
        // the unregister in onDestroy.
        MvcEventBus.register(this);
    }

    @Override
    public void onInjectView(View view) {
        // All view fields are assigned here, before super.onInjectView. Later methods such as
        // refreshVipIcon and onBackPressed rely on them being non-null.
        contentLayout = (FrameLayout) view
                .findViewById(R.id.frameLayoutContent);
        vipIcon = (ImageView) view.findViewById(R.id.iv_vip_icon);
        oppoTips = (TextView) view.findViewById(R.id.tv_oppo_tips);
        DashboardVipClickListener vipClickListener = new DashboardVipClickListener(this);
        exitTipsView = (ImageView) view.findViewById(R.id.iv_exit_tips);
        bannerPager = (RollPagerView) view.findViewById(R.id.rpv_banner);
        vipIcon.setOnClickListener(vipClickListener);
        bonusLayout = (LinearLayout) view.findViewById(R.id.ll_bonus);
        bonusTitle = (TextView) view.findViewById(R.id.tv_bonus_title);
        bonusScrollText = (ScrollTextView) view
                .findViewById(R.id.stv_bonus);
        // Global layout listeners fire once sizes are known and again on later layout passes, not
        // just once.
        bonusScrollText.getViewTreeObserver().addOnGlobalLayoutListener(new DashboardTitleGradientListener(this));
        bonusTitle.getViewTreeObserver().addOnGlobalLayoutListener(new DashboardLabelGradientListener(this));
        view.findViewById(R.id.ll_my_space).setOnClickListener(new DashboardLoginClickListener(this));
        view.findViewById(R.id.ll_screen).setOnClickListener(new DashboardPermissionClickListener(this));
        view.findViewById(R.id.ll_my_video).setOnClickListener(new DashboardPanelClickListener(this));
        view.findViewById(R.id.ll_camera).setOnClickListener(new DashboardSettingsClickListener(this));
        view.findViewById(R.id.ivSetting).setOnClickListener(new DashboardRecordClickListener(this));
        view.findViewById(R.id.ll_star).setOnClickListener(new OpenMyVideoClickListener(this));
        view.findViewById(R.id.ll_ground).setOnClickListener(new OpenBannerUrlClickListener(this));
        super.onInjectView(view);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // finish() only schedules the close. This method keeps running, so the banner request
        // below is still sent.
        if (!new PackageVerifier(getPackageContext()).verifySignature()) {
            finish();
        }
        // The response is handled by BannerResponseCallback, which is given this activity.
        httpClient.get("http://m.portal.example/mobile/apps/apps.php?html=module-paidashi_func-getBannerlist", new BannerResponseCallback(this));
    }

    final void loadVipTipsConfig() {
        httpClient.get("http://api.portal.example/api/ios/cut?v=regThreeVipTips", new NoticeResponseCallback(this));
    }

    final void setupBanner() {
        // Keeps a 720:450 width-to-height ratio, multiplying as long before dividing. A 1080 px
        // wide screen gives 1080 * 450 / 720 = 675 px.
        bannerHeight = (int) (RomUtils.getScreenWidth(getBaseContext()) * 450L / 720L);
        ViewGroup.LayoutParams params = bannerPager.getLayoutParams();
        params.height = bannerHeight;
        Log.d("BannerHeight", bannerHeight + "");
        bannerPager.setLayoutParams(params);
        bannerPager.requestLayout();
        // Also asks the parent to lay out again, so the container re-measures around the new
        // height.
        bannerPager.getParent().requestLayout();
        bannerPager.setAdapter(new BannerAdapter(bannerPager));
        bannerPager.setPlayDelay(1500);
        // The logo frame gets the same LayoutParams object, so it takes the banner's height.
        findViewById(R.id.fl_logo).setLayoutParams(params);
        bannerPager.setHintView(new ColorHintView(this,
                getResources().getColor(R.color.white), getResources()
                .getColor(R.color.hint_text)));
        bannerPager.setOnItemClickListener(new BannerClickListener(this));
        bannerPager.getViewPager().addOnPageChangeListener(new BannerPageChangeListener(this));
    }

    /**
     * Called when the activity has become visible.
     */
    @Override
    protected void onResume() {
        Log.d(TAG, "onResume()");
        super.onResume();
        refreshVipIcon();
        // Two exposure statistics are posted on every resume, not only on the first.
        StatisticsEvent event = new StatisticsEvent("onStatisticsEvent", "on_czzlm_exposed");
        MvcEventBus.post(event);
        StatisticsEvent event2 = new StatisticsEvent("onStatisticsEvent", "on_dszp_exposed");
        MvcEventBus.post(event2);
    }

    public void onEventMainThread(AccountEvent event) {
        // Only this event type refreshes the icon. Other account events are ignored.
        if (event.getType().equals("vip_level_refresh_event")) {
            refreshVipIcon();
        }
    }

    private void refreshVipIcon() {
        Log.d("xxxx", "refreshUserThumb");
        // Refreshed before reading, so the VIP fields below reflect the latest user data.
        userBean.refresh();
        // The VIP flag must equal exactly 1. Types 10 to 13 select the iron, bronze, silver and
        // gold icons, so type 12 shows silver. Any other type, or a flag other than 1, shows the
        // not-VIP icon.
        if (userBean.getMobilePdsVip() == 1) {
            switch (userBean.getVipType()) {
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

    final void openUserCenter() {


        // A logged-out user is sent to login. When AppConstants.outLogin is set, a
        // RequestLoginEvent with an empty string and the current millis is posted; otherwise
        // LoginActivity starts. A logged-in user gets a web page built from the user's bid.
        if (!userBean.isLoggedIn()) {
            if (AppConstants.outLogin) {
                PrivetixBus.post(new RequestLoginEvent("", String.valueOf(System.currentTimeMillis())));
            } else {
                ActivityNavigator.startActivity(this, LoginActivity.class);
            }
        } else {
            WebViewLauncher.openWebView(this, Urls.buildCardUrl(userBean.getBid()));

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause()");
        super.onPause();
    }

    final void checkFloatWindowAndStart() {
        HomeWatcher.allowStart(getApplicationContext());
        recordEvent("checkFloatWin");
        // The guide opens only when the permission is granted and the guide has not been shown.
        // Otherwise the app goes to the background with the recorder bar.
        if (!PermissionHelper.isPermissionGranted(this) || sGuideShown) {
            exitToBackground();
        } else {
            //如果少于950MB，提示清理内存
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                    && getTotalMemoryMb() < 950) {
                DialogUtils.showConfirm(beanFactory, "你的设备配置过低，录像过程中如果卡顿或者闪退，请清理手机后台或调低录像清晰度！", true, true, new GuidelineDialogListener(this));
            } else {
                ActivityNavigator.startActivity(this, GuidelineActivity.class);
                sGuideShown = true;
            }
        }
    }

    /**
     * Returns true only when the ROM property contains one of two markers. In that case it
     * prepares the microphone, and callers skip checkFloatWindowAndStart. A failed property read
     * counts as false.
     */
    private boolean checkRomAndPrepareAudio() {
        boolean isRom = false;
        try {
            String romDifferentVersion = SystemPropertyReader.getInstance().getProperty("ro.rom.different.version", "unknown");
            if (romDifferentVersion.contains("ColorOS") || romDifferentVersion.contains("Yunos")) {
                isRom = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (isRom) {
            // The tip is shown under the same condition that lets checkFloatWindowAndStart open
            // the guide.
            if (PermissionHelper.isPermissionGranted(this) && !sGuideShown) {
                oppoTips.setVisibility(View.VISIBLE);
            }
            // Uses the platform minimum buffer size for 22050 Hz mono 16-bit PCM as the record
            // buffer.
            int size = AudioRecord.getMinBufferSize(22050,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            // An instance kept from an earlier call is reused rather than replaced.
            if (audioRecord == null)
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                        size);
            // If the first instance did not initialize, it is released and one more instance is
            // created with the same settings.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                audioRecord = null;
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                        size);
            }
            // Two runnables are posted 50 ms and 60 ms later on the UI thread, so the second one
            // runs about 10 ms after the first.
            ThreadUtils.postOnUiDelayed(new StartRecordingRunnable(this), 50);
            ThreadUtils.postOnUiDelayed(new StopRecordingRunnable(this), 60);
        }
        return isRom;
    }

    /**
     * Reads only the first line of /proc/meminfo and returns whole megabytes. For "MemTotal:
     * 2048000 kB" it returns 2048000 / 1024 = 2000. If no line was read, memInfo stays null and
     * the substring call throws NullPointerException.
     */
    public static long getTotalMemoryMb() {
        String memInfo = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new FileReader("/proc/meminfo"), 8);

            String line = reader.readLine();
            if (line != null) {
                memInfo = line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Takes the text between the first ':' and the first 'k', then trims it. parseInt limits
        // the value to the int range.
        String text = memInfo.substring(memInfo.indexOf(':') + 1, memInfo.indexOf('k')).trim();
        long memTotal = Integer.parseInt(text) / 1024L;
        return memTotal;
    }

    /**
     * Pages loop through the banner URLs, and the real count is the size of the list.
     */
    class BannerAdapter extends LoopPagerAdapter {
        final DashboardActivity activity = DashboardActivity.this;
        public BannerAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            NetImageView view = new NetImageView(container.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // A null list or an out-of-range position gives an image view with no URL.
            if (bannerUrls != null && position > -1 && position < bannerUrls.size()) {
                view.setImageUrl(bannerUrls.get(position));
                // Only the first bound page hides the pager and attaches the load listener,
                // because showBanner is cleared right after.
                if (showBanner) {
                    bannerPager.setVisibility(View.GONE);
                    showBanner = false;
                    view.setOnLoadListener(new DashboardLogoLoadListener(this));
                }
            }
            return view;
        }

        @Override
        public int getRealCount() {
            return bannerUrls == null ? 0 : bannerUrls.size();
        }
    }

    final void openMyVideo() {
        Intent intent = new Intent(getApplicationContext(),
                MainMyVideoActivity.class);
        // The same screen opens with mask 1 here and mask 3 in openRecordedVideos.
        intent.putExtra("mask", 1);
        startActivity(intent);
    }

    final void openCamera() {
        // While recording is active, a toast is shown instead. Otherwise the recorder notification
        // is cancelled before the camera screen starts.
        if (PaidashiManager.getInstance().isRecording()) {
            ToastUtil.showSuperToastAlt(getPackageContext(),
                    getString(R.string.tip_stop_recording));
        } else {
            ActivityNavigator.cancelRecorderNotification();
            ActivityNavigator.startActivity(this, CameraActvity.class);
        }
    }

    private void openEditStory() {
        ActivityNavigator.startActivity(this, EditStoryV3Activity.class);
    }

    /**
     * Shows the recorder bar and stops HomeWatcher, then moves the whole task to the back without
     * finishing the activity.
     */
    private void exitToBackground() {
        ActivityNavigator.startRecorderBar(this);
        HomeWatcher.stop();
        moveTaskToBack(true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed and consumed; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void openRecordedVideos() {
        Intent intent = new Intent(this, MainMyVideoActivity.class);
        intent.putExtra("mask", 3);
        startActivity(intent);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean canShare() {
        return true;
    }

    @Override
    protected void onFirstForeground() {
        super.onFirstForeground();
        Log.d("@@@@", RomUtils.needsWarning(getApplicationContext()) + "******"
                + RomUtils.needsWarning(this));
        // Shows a confirm dialog with a single yes button when RomUtils reports a warning for the
        // application context. The log line above it also checks the activity context.
        if (RomUtils.needsWarning(getApplicationContext())) {
            DialogUtils.showConfirm(beanFactory, getString(R.string.alert_worn),
                    getString(R.string.finishactivities_optionenable_tip), new String[]{getString(
                            R.string.yes)}, false, false, new DashboardFloatWindowCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        MvcEventBus.unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(FunctionEvent event) {
        // Type "2" opens the camera. Type "1" runs the ROM check and falls back to the
        // float-window check when it returns false. Other types are ignored.
        if (event.getType().equals("2")) {
            openCamera();
        } else if (event.getType().equals("1")) {
            if (!checkRomAndPrepareAudio()) {
                checkFloatWindowAndStart();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When ActivityNavigator.started is true, back goes straight home and the two-press exit
        // is skipped.
        if (ActivityNavigator.started) {
            goToHome();
        } else {
            // A second press within 2000 ms cancels the pending reset, posts the app exit event
            // and stores UserNormalStart = 0 in the "appData" preferences. A press after the
            // window just shows the hint again.
            if (backPressedOnce) {
                handler.removeCallbacks(exitRunnable);
                MvcEventBus.post(new AppEvent(
                        "AppEvent_exit"));
                getSharedPreferences("appData", 0).edit().putInt("UserNormalStart", 0).apply();
            } else {
                backPressedOnce = true;
                exitTipsView.setVisibility(View.VISIBLE);
                handler.postDelayed(exitRunnable, EXIT_TIP_DELAY_MS);
            }
        }
    }

    @Override
    public void inject(Object target) {
        // The component injects this activity's fields before the superclass injection runs.
        component.inject(this);
        super.inject(target);
    }

    final void showOppoBonus() {
        // The bonus layout is shown only for one exact channel value. equals is called on channel,
        // so channel must be non-null.
        if (userAccount.channel.equals("oppo")) {
            bonusLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public entry to the same ROM-then-float-window sequence that FunctionEvent type "1"
     * triggers.
     */
    public void checkFloatWindowPermission() {
        if (!checkRomAndPrepareAudio()) {
            checkFloatWindowAndStart();
        }
    }

}
