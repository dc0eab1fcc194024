/*
 * Hosts the main screen: a bottom menu of three items switches among three fragments that share
 * one container and are created on first use, and the dashboard tab opens once injection finishes.
 * Bus events and a broadcast receiver drive the rest: function events switch tabs or start the
 * overlay-permission flow, and the receiver, registered only between onResume and onPause, toggles
 * a full-screen layout. The permission flow runs checkPermissions, then ensureFloatWindow, which
 * either prepares an AudioRecord on matching systems or runs checkFloatWindow to show a guide or
 * move the task to the background. While recording, back sends the app to the background instead
 * of starting the two-press exit.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.SystemPropertyReader;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.AppEvent;
import com.privetix.paidashi.download.HomeWatcher;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.PermissionHelper;
import com.privetix.paidashi.common.util.FloatPermissionChecker;
import com.privetix.paidashi.common.stats.PackageVerifier;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.media.u59cb.SuggestLevelManager;
import com.privetix.paidashi.presentation.component.HotPeopleSaleView;
import com.privetix.paidashi.presentation.fragment.BaseFragment;
import com.privetix.paidashi.presentation.fragment.DashboardFragment;
import com.privetix.paidashi.presentation.fragment.InjectingFragment;
import com.privetix.paidashi.presentation.fragment.MySpaceFragment;
import com.privetix.paidashi.presentation.fragment.WebviewFragment;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.protocol.paidashi.event.AdEvent;
import com.privetix.protocol.paidashi.event.FunctionEvent;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DashboardActivityV2 extends InjectingActivity {
    /**
     * How long, in milliseconds, the exit tip stays armed after the first back press before
     * exitRunnable runs.
     */
    private static final int EXIT_DELAY_MS = 2000;
    /**
     * Tab indices passed to switchTab; 0 highlights the chuangmeng item, 1 the create item and 2
     * the me item.
     */
    private static final int TAB_WEBVIEW = 0;
    private static final int TAB_DASHBOARD = 1;
    private static final int TAB_MY_SPACE = 2;

    @Inject
    SimpleHttpClient netService;
    @Inject
    UserInfo userInfo;

    private PercentRelativeLayout chuangmengLayout;
    private PercentRelativeLayout meLayout;
    private FrameLayout containerLayout;
    private View bottomMenu;

    private ImageView meIcon;
    private ImageView createIcon;
    private ImageView chuangmengIcon;
    private TextView createText;
    private TextView chuangmengText;
    private TextView meText;

    ImageView exitTipsView;
    AudioRecord audioRecord;


    private FullScreenReceiver screenReceiver;
    private IntentFilter filter;

    HotPeopleSaleView hotPeopleSaleView;

    private final String tag = "DashboardActivityV2";
    /**
     * Set by the first back press and checked by the next one to decide between arming the exit
     * and posting the exit event.
     */
    boolean exitPending = false;
    private Handler handler = new Handler();
    private Runnable exitRunnable = new DashboardV2HideTask(this);
    /**
     * Fragments already added to the container, in the order they were first shown; switchTab
     * hides every entry before showing the chosen one.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private WebviewFragment webviewFragment;
    DashboardFragment dashboardFragment;
    private MySpaceFragment mySpaceFragment;
    /**
     * Last index passed to switchTab, read by onWindowFocusChanged and the receiver to decide
     * whether the webview fragment gets the callback.
     */
    private int currentTab;
    boolean loggedIn;
    /**
     * Static, so the value is shared by every instance of this activity; once the guideline screen
     * has been started, neither the tips view nor the guide is shown again.
     */
    static boolean guideShown = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate()");
        Log.d("xxxx", "DashboardStart");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        SuggestLevelManager.getInstance().detectLevel();
        Log.d("xxxx", "setContentView");
        setContentView(R.layout.activity_dashboard_v2);

        // The ad event is posted only when the settings report no version change and the banner is
        // enabled.
        if (!SettingsStore.getInstance().isVersionChanged() && PaidashiApp.getInstance().isBannerEnabled()) {
            PrivetixBus.post(new AdEvent());
        }
        PaidashiApp.getInstance().dialogHost = beanFactory;

        // Registration here is paired with the unregister in onDestroy; the onEvent methods below
        // receive events only between the two.
        MvcEventBus.register(this);
    }

    @Override
    public void onInjectView(View view) {
        chuangmengLayout = (PercentRelativeLayout) view.findViewById(R.id.prl_chaungmeng);
        meLayout = (PercentRelativeLayout) view.findViewById(R.id.prl_me);
        exitTipsView = (ImageView) view.findViewById(R.id.iv_exit_tips);

        containerLayout = (FrameLayout) view.findViewById(R.id.fl_container);
        bottomMenu = view.findViewById(R.id.bottom_menu);

        meIcon = (ImageView) view.findViewById(R.id.img_me);
        chuangmengIcon = (ImageView) view.findViewById(R.id.img_chaungmeng);
        createIcon = (ImageView) view.findViewById(R.id.img_create);
        createText = (TextView) view.findViewById(R.id.tv_create);
        chuangmengText = (TextView) view.findViewById(R.id.tv_chaungmeng);
        meText = (TextView) view.findViewById(R.id.tv_me);


        // Three click listeners, one per bottom item; each receives this activity.
        createIcon.setOnClickListener(new DashboardV2ScreenClickListener(this));
        chuangmengLayout.setOnClickListener(new DashboardV2ActionClickListener(this));
        meLayout.setOnClickListener(new DashboardV2ModeClickListener(this));
        // Starting selection matches the dashboard tab that afterInjectView opens.
        createIcon.setSelected(true);
        chuangmengIcon.setSelected(false);
        meIcon.setSelected(false);

        // The filter and receiver are created here but registered only in onResume, so this method
        // must run before the first onResume.
        filter = new IntentFilter();
        filter.addAction("com.privetix.apvideoplayer");
        screenReceiver = new FullScreenReceiver();
        super.onInjectView(view);
    }

    @Override
    public void inject(Object target) {
        // The component fills this activity's injected fields before the superclass handles the
        // target.
        component.inject(this);
        super.inject(target);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);

        // If the package signature check fails the activity is finished.
        PackageVerifier permissionChecker = new PackageVerifier(getPackageContext());
        if (!permissionChecker.verifySignature()) {
            finish();
        }


        // Opens the dashboard tab, which also creates dashboardFragment; initAudioIfColorOs later
        // reads that field.
        switchTab(TAB_DASHBOARD);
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

        Log.d("@@@@", RomUtils.needsWarning(getApplicationContext()) + "******" + RomUtils.needsWarning(this));
        // When the check is true, shows a one-button confirm dialog; the two false flags and the
        // callback go to DialogUtils as given.
        if (RomUtils.needsWarning(getApplicationContext())) {
            DialogUtils.showConfirm(beanFactory,
                    getString(R.string.alert_worn),
                    getString(R.string.finishactivities_optionenable_tip),
                    new String[]{getString(R.string.yes)},
                    false,
                    false,
                    new DashboardV2PermissionCallback(this));

        }
    }


    @Override
    protected void onDestroy() {
        Log.d(tag, "onDestroy()");

        MvcEventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While a recording is active, back sends the app to the background instead of arming the
        // exit.
        if (PaidashiManager.getInstance().isRecording()) {
            sendToBackground();
        } else {
            if (exitPending) {
                // A second press while armed cancels the pending exitRunnable, posts the exit
                // event and stores 0 under UserNormalStart in the appData preferences.
                handler.removeCallbacks(exitRunnable);
                MvcEventBus.post(new AppEvent("AppEvent_exit"));
                getSharedPreferences("appData", MODE_PRIVATE).edit().putInt("UserNormalStart", 0).apply();
            } else {
                exitPending = true;
                exitTipsView.setVisibility(View.VISIBLE);
                // First press: show the exit tip and schedule exitRunnable after EXIT_DELAY_MS
                // (2000 ms).
                handler.postDelayed(exitRunnable, EXIT_DELAY_MS);
            }
        }
    }

    final void openCreatorTab() {
        switchTab(TAB_WEBVIEW);
    }

    void switchTab(int index) {
        // currentTab is stored even for an unknown index; in that case fragment stays null and no
        // transaction is committed.
        currentTab = index;
        InjectingFragment fragment = null;
        switch (index) {
            case TAB_WEBVIEW:
                // Each fragment is built once and reused; the webview fragment also gets its URL
                // and title only on that first build.
                if (webviewFragment == null) {
                    webviewFragment = new WebviewFragment();
                    webviewFragment.loadUrl("http://portal.example/mobile?dev&testTemplates=test1");
                    webviewFragment.setTitle("创作者联盟");
                }
                chuangmengIcon.setSelected(true);
                createIcon.setSelected(false);
                meIcon.setSelected(false);
                chuangmengText.setSelected(true);
                createText.setSelected(false);
                meText.setSelected(false);
                fragment = webviewFragment;
                break;
            case TAB_DASHBOARD:
                if (dashboardFragment == null) {
                    dashboardFragment = new DashboardFragment();
                }
                createIcon.setSelected(true);
                chuangmengIcon.setSelected(false);
                meIcon.setSelected(false);
                chuangmengText.setSelected(false);
                createText.setSelected(true);
                meText.setSelected(false);
                fragment = dashboardFragment;
                break;
            case TAB_MY_SPACE:
                if (mySpaceFragment == null) {
                    mySpaceFragment = new MySpaceFragment();
                }
                createIcon.setSelected(false);
                chuangmengIcon.setSelected(false);
                meIcon.setSelected(true);
                chuangmengText.setSelected(false);
                createText.setSelected(false);
                meText.setSelected(true);
                fragment = mySpaceFragment;
                break;
        }

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (fragment != null) {
            // A fragment is added to the container and the list only the first time. Example:
            // after the dashboard tab, switchTab(2) adds mySpaceFragment, hides both entries, then
            // shows mySpaceFragment.
            if (!fragments.contains(fragment)) {
                fragments.add(fragment);
                fragmentTransaction.add(R.id.fl_container, fragment);
            }
            for (int i = 0; i < fragments.size(); i++) {
                fragmentTransaction.hide(fragments.get(i));
            }
            fragmentTransaction.show(fragment);
            // commitAllowingStateLoss lets the switch go through even if state has already been
            // saved, for example when a bus event arrives late.
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        // Only the webview fragment, and only while its tab is current, is told about focus
        // changes.
        if (webviewFragment != null && currentTab == TAB_WEBVIEW) {
            webviewFragment.updateHeaderHeight(hasFocus);
        } else if (mySpaceFragment != null && currentTab == TAB_MY_SPACE) {
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registerReceiver call in onResume, so broadcasts are handled only while
        // the activity is in the foreground.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(screenReceiver, filter);
        // The delayed check is scheduled only for a logged-in user, on every resume.
        if (userInfo.isLoggedIn()) {
            scheduleStartCheck();
        }
    }

    private void scheduleStartCheck() {
        // Runs the hot-people task off the UI thread after 1000 ms.
        ThreadUtils.postAsyncDelayed(new DashboardV2HotPeopleTask(this), 1000);
    }


    public void checkPermissions() {
        // Three outcomes: overlay already allowed; not allowed but notifications are enabled and
        // requestOverlay returns true; otherwise a dialog offering the float-window and
        // notification settings.
        if (FloatPermissionChecker.canDrawOverlay(getContainerActivity())) {
            ensureFloatWindow();
        } else if (!FloatPermissionChecker.canDrawOverlay(getContainerActivity()) &&
                FloatPermissionChecker.isNotificationEnabled(getContainerActivity()) &&
                FloatPermissionChecker.requestOverlay(getContainerActivity(), true)) {
            ensureFloatWindow();
        } else {
            DialogUtils.showConfirm(beanFactory, getString(R.string.request_auth),
                    null, new String[]{getString(R.string.set_float_window),
                            getString(R.string.set_notification)},
                    true, false, new DashboardBackPressCallback(this));
        }
    }

    public void ensureFloatWindow() {
        // On matching systems the audio preparation replaces checkFloatWindow; elsewhere
        // checkFloatWindow runs directly.
        if (!initAudioIfColorOs()) {
            checkFloatWindow();
        }
    }

    /**
     * 系统为 ColorOS、YunOS 或厂商为 OPPO 时，创建录音实例并延时处理，返回是否为此类设备。
     */
    private boolean initAudioIfColorOs() {
        boolean inited = false;
        String model = "";
        try {
            // If reading the property throws IOException, the manufacturer check is skipped as
            // well, so the method returns false.
            model = SystemPropertyReader
                    .getInstance()
                    .getProperty("ro.rom.different.version", "unknown");
            // Matches ColorOS or Yunos anywhere in the property value, or a manufacturer string
            // exactly equal to OPPO.
            inited = model.contains("ColorOS")
                    || model.contains("Yunos");
            inited = inited
                    || android.os.Build.MANUFACTURER.equals("OPPO");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (inited) {
            if (PermissionHelper.isPermissionGranted(this) && !guideShown) {
                // Needs dashboardFragment to exist, which afterInjectView ensures by opening the
                // dashboard tab.
                dashboardFragment.oppoTipsView.setVisibility(View.VISIBLE);
            }

            // The same arguments are used for the minimum buffer size and the constructor, so the
            // buffer fits the 22050 sample rate chosen here.
            int minBufferSize = AudioRecord.getMinBufferSize(22050, 16, 2);
            if (audioRecord == null) {
                audioRecord = new AudioRecord(1, 22050, 16, 2, minBufferSize);
            }

            // An existing or new instance that is not initialized is released and rebuilt once;
            // the second instance is kept whatever its state.
            if (audioRecord.getState() != 1/*AudioRecord.STATE_INITIALIZED*/) {
                audioRecord.release();
                audioRecord = null;
                audioRecord = new AudioRecord(1, 22050, 16, 2, minBufferSize);
            }

            // The start task runs after 50 ms and the stop task 10 ms later, both on the UI
            // thread.
            ThreadUtils.postOnUiDelayed(new CameraStartTask(this), 50);
            ThreadUtils.postOnUiDelayed(new CameraStopTask(this), 60);
        }
        return inited;
    }

    final void checkFloatWindow() {
        HomeWatcher.allowStart(getApplicationContext());
        recordEvent("checkFloatWin");
        // The guide path runs only once per process and only when the helper reports permission
        // granted; otherwise the app goes to the background.
        if (PermissionHelper.isPermissionGranted(this) && !guideShown) {
            String content = "";
            boolean hasSound = true;
            // Devices older than KitKat with under 950 MB total memory get a warning dialog
            // instead of the guideline screen, and guideShown is not set on that path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && DashboardActivityV2.getTotalMemoryMb() < 950) {
                content = "你的设备配置过低，录像过程中如果卡顿或者闪退，请清理手机后台或调低录像清晰度！";
                hasSound = true;
                DialogUtils.showConfirm(beanFactory, content, hasSound, true,new DashboardV2GuidelineListener(this));
            } else {
                ActivityNavigator.startActivity(this, GuidelineActivity.class);
                guideShown = true;
            }
        } else {
            sendToBackground();
        }

    }

    private void sendToBackground() {
        ActivityNavigator.startRecorderBar(this);
        // Starts the recorder bar before stopping the home watcher and moving the whole task
        // behind other apps; the true argument lets this work even when this activity is not the
        // task root.
        HomeWatcher.stop();
        moveTaskToBack(true);
    }

    /**
     * 读取 /proc/meminfo 第一行的总内存（kB），换算为 MB。
     */
    public static long getTotalMemoryMb() {
        String meminfoPath = "/proc/meminfo";
        String firstLine = null;
        long total = 0;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new FileReader(meminfoPath), 8);
            firstLine = reader.readLine();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
        } finally {

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioEx) {
                    ioEx.printStackTrace();
                }
            }

        }

        // Takes the text between the first colon and the first k, trims it and divides by 1024
        // using integer division. Example: "MemTotal: 2048000 kB" gives 2048000 / 1024 = 2000.
        total = Integer.parseInt(firstLine.substring(firstLine.indexOf(':') + 1, firstLine.indexOf('k'))
                .trim()) / 1024;
        return total;
    }

    public void onEventMainThread(FunctionEvent event) {
        // Type 1 starts the permission flow, 7 opens the my-space tab and 8 the dashboard tab;
        // other types are ignored.
        if (event.getType().equals("1")) {
            checkPermissions();
        } else if (event.getType().equals("7")) {
            switchTab(TAB_MY_SPACE);
        } else if (event.getType().equals("8")) {
            switchTab(TAB_DASHBOARD);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onEvent(AccountEvent event) {
        // Only the logout type changes state here; any other account event leaves loggedIn
        // unchanged.
        if ("AccountEvent_logout".equals(event.getType())) {
            loggedIn = false;
        }
    }

    /**
     * Switches the container between full height with the menu hidden and 92 percent height with
     * the menu shown, then forwards the intent to the webview fragment when its tab is current.
     */
    private class FullScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();
            // Broadcasts without extras are ignored entirely, so neither the layout nor the
            // fragment changes.
            if (extras == null) {
                return;
            }

            // Any type other than fullScreen, including a missing one, restores the normal layout.
            if ("fullScreen".equals(extras.getString("type"))) {

                bottomMenu.setVisibility(View.GONE);
                PercentLayoutHelper.PercentLayoutParams lp =
                        (PercentLayoutHelper.PercentLayoutParams) containerLayout.getLayoutParams();

                lp.getPercentLayoutInfo().heightPercent = 1;
                // The params are set back on the view so the percent layout measures again with
                // the new height.
                containerLayout.setLayoutParams((ViewGroup.LayoutParams) lp);


            } else {
                bottomMenu.setVisibility(View.VISIBLE);
                PercentLayoutHelper.PercentLayoutParams lp =
                        (PercentLayoutHelper.PercentLayoutParams) containerLayout.getLayoutParams();

                lp.getPercentLayoutInfo().heightPercent = 0.92F;
                containerLayout.setLayoutParams((ViewGroup.LayoutParams) lp);
            }

            if (webviewFragment != null && currentTab == TAB_WEBVIEW) {
                webviewFragment.handleFullScreenIntent(intent);
            } else if (mySpaceFragment != null && currentTab == TAB_MY_SPACE) {
            }

        }
    }

}
