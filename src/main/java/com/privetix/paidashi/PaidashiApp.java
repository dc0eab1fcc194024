package com.privetix.paidashi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.CommandExecutor;
import com.privetix.framework.mvc.core.RequestRouter;
import com.privetix.framework.support.TaskScheduler;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.application.command.AccountEventHandler;
import com.privetix.paidashi.application.command.AlbumCommand;
import com.privetix.paidashi.application.command.AlbumCreateHandler;
import com.privetix.paidashi.application.command.CameraCommand;
import com.privetix.paidashi.application.command.ContextInjectTarget;
import com.privetix.paidashi.application.command.CustomCameraCommand;
import com.privetix.paidashi.application.command.MediaCommand;
import com.privetix.paidashi.application.command.MediaEventHandler;
import com.privetix.paidashi.application.command.PhotoCommand;
import com.privetix.paidashi.application.command.PhotoEventHandler;
import com.privetix.paidashi.application.command.RecorderBarCommand;
import com.privetix.paidashi.application.command.RecorderBarEventHandler;
import com.privetix.paidashi.application.command.RootCommand;
import com.privetix.paidashi.application.command.RootEventHandler;
import com.privetix.paidashi.application.command.StatisticsCommand;
import com.privetix.paidashi.application.command.StatisticsEventHandler;
import com.privetix.paidashi.application.command.StoryDataCommand;
import com.privetix.paidashi.application.command.VideoCommand;
import com.privetix.paidashi.application.command.VideoListHandler;
import com.privetix.paidashi.application.command.WorkCommand;
import com.privetix.paidashi.application.command.WorkPublishHandler;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.event.AlbumEvent;
import com.privetix.paidashi.application.event.AppEvent;
import com.privetix.paidashi.application.event.CameraEvent;
import com.privetix.paidashi.application.event.MediaEvent;
import com.privetix.paidashi.application.event.PhotoEvent;
import com.privetix.paidashi.application.event.StoryDataRequest;
import com.privetix.paidashi.application.event.VideoEvent;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.common.config.Urls;
import com.privetix.paidashi.di2.AppModule;
import com.privetix.paidashi.domain.P2pConfig;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashi.injection.AppComponent;
import com.privetix.paidashi.injection.AppComponent2;
import com.privetix.paidashi.library.draggable.OverlayManager;
import com.privetix.paidashi.media.download.LogServer;
import com.privetix.paidashi.presentation.component.VipNotificationView;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.system.beans.cookie.CookieSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The app object of the process, for the standalone start (PaiApplication) and the add-on start
 * (AddonMain) alike. init builds the app component on top of the core component, injects this
 * object, registers the routes of the application/command handlers and starts the app's
 * background work.
 */
public class PaidashiApp {
    private static final String TAG = "PaidashiApp";

    /** Delay of the share prompt (ForegroundCallback) after start. */
    private static final int SHARE_PROMPT_DELAY = 5 * 60 * 1000;
    /** Time the activities get to finish before the standalone process ends. */
    private static final long EXIT_DELAY = 500;
    /** Time the VIP notice stays up. */
    private static final long VIP_TIPS_DURATION = 5000;
    /** The app's "getdata" request, whose reply carries the needBindMobile flag. */
    private static final String GET_DATA_URL = Urls.appsEndpoint + "?module=paidashi&func=getdata";

    /**
     * True while one of the app's screens is in the foreground.
     */
    public static boolean inForeground = false;

    private static volatile PaidashiApp instance;

    Application application;
    Context appContext;
    PaidashiManager coreSdk = PaidashiManager.getInstance();
    LogServer logServer;
    boolean sharePromptDue = false;

    @Inject
    SettingsStore domain;
    @Inject
    CookieSession cookieSession;
    @Inject
    RootToolManager rootToolManager;
    @Inject
    @Named("account")
    SharedPreferences accountPrefs;
    @Inject
    UserInfo userProfile;
    @Inject
    public SimpleHttpClient httpClient;
    @Inject
    public HttpParamsFactory paramsFactory;

    /** The dialog builder of the dashboard on top. */
    public DialogBuilder dialogHost;
    /** True while videos are played from the huya source. */
    public boolean huyaPlayback = false;
    /** True when the account has to bind a phone number before publishing. */
    public boolean needBindMobile = false;
    /** Banner ad type from the ad config or the host; 0 shows no banner. */
    public int bannerAdType = 0;
    /** CDN config from the server. */
    public P2pConfig p2pConfig;
    /** Package whose resources AddonTools reads; unset means the host's own. */
    public String hostPackage;

    private AppComponent2 sdk;
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    private PaidashiApp() {
    }

    public static PaidashiApp getInstance() {
        if (instance == null) {
            synchronized (PaidashiApp.class) {
                if (instance == null) {
                    instance = new PaidashiApp();
                }
            }
        }
        return instance;
    }

    public void init(Application application, Context appContext) {
        Log.d(TAG, "init2");
        this.application = application;
        this.appContext = appContext;

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(appContext));
        AppDirs.init(appContext);
        coreSdk.initializeObjectGraph(application, appContext);
        sdk = AppComponent.builder()
                .setAppModule(new AppModule())
                .setCoreComponent(coreSdk.getObjectGraph())
                .build();
        sdk.inject(this);

        registerRoutes();
        MvcEventBus.register(this);
        ApMobileSDK.newInstance().init(appContext, new AppSdkCallbackImpl(this));

        ThreadUtils.runOnBackgroundThread(new InitTask(this));
        // listen() never returns, so the log server gets a thread of its own.
        new Thread(new StartRecorderTask(this)).start();

        httpClient.getAsync(Urls.adUrl, new AdConfigCallback(this));
        httpClient.getAsync(Urls.cdnPolicyUrl, new DomainDataCallback(this));
        httpClient.getAsync(GET_DATA_URL, new NeedBindMobileCallback(this));

        TaskScheduler.schedule(new ForegroundCallback(this), 1, SHARE_PROMPT_DELAY, SHARE_PROMPT_DELAY);
    }

    /**
     * Each application event goes to the handler of application/command that serves it.
     */
    private void registerRoutes() {
        RequestRouter router = RequestRouter.getInstance();
        router.register();
        router.addRoute(AccountEvent.class, AccountEventHandler.class);
        router.addRoute(VideoEvent.class, VideoListHandler.class);
        router.addRoute(WorkEvent.class, WorkPublishHandler.class);
        router.addRoute(PhotoEvent.class, PhotoEventHandler.class);
        router.addRoute(MediaEvent.class, MediaEventHandler.class);
        router.addRoute(RootEvent.class, RootEventHandler.class);
        router.addRoute(StatisticsEvent.class, StatisticsEventHandler.class);
        router.addRoute(AlbumEvent.class, AlbumCreateHandler.class);
        router.addRoute(RecorderBarEvent.class, RecorderBarEventHandler.class);
        router.addRoute(StoryDataRequest.class, ContextInjectTarget.class);
        router.addRoute(CameraEvent.class, CustomCameraCommand.class);

        // The same requests posted as commands on the Bus reach the same handlers.
        CommandExecutor executor = CommandExecutor.getInstance();
        executor.initialize();
        executor.registerCommand(VideoEvent.class, VideoCommand.class);
        executor.registerCommand(WorkEvent.class, WorkCommand.class);
        executor.registerCommand(PhotoEvent.class, PhotoCommand.class);
        executor.registerCommand(MediaEvent.class, MediaCommand.class);
        executor.registerCommand(RootEvent.class, RootCommand.class);
        executor.registerCommand(StatisticsEvent.class, StatisticsCommand.class);
        executor.registerCommand(AlbumEvent.class, AlbumCommand.class);
        executor.registerCommand(RecorderBarEvent.class, RecorderBarCommand.class);
        executor.registerCommand(StoryDataRequest.class, StoryDataCommand.class);
        executor.registerCommand(CameraEvent.class, CameraCommand.class);
    }

    /**
     * On exit every screen is finished and the SDK quits; the standalone process then ends. As an
     * add-on the process is the host's, so it stays.
     */
    public void onEventMainThread(AppEvent event) {
        if (AppEvent.EXIT.equals(event.getType())) {
            for (Activity activity : new ArrayList<>(activities)) {
                activity.finish();
            }
            ThreadUtils.runOnBackgroundThread(new QuitTask(this));
            if (!HostEnvironment.isAttached()) {
                ThreadUtils.postOnUiDelayed(new ExitTask(this), EXIT_DELAY);
            }
        }
    }

    /**
     * A VIP refresh that found no VIP asks for the VIP notice.
     */
    public void onEventMainThread(AccountEvent event) {
        if (AccountEvent.NEED_TOAST_VIP_TIPS.equals(event.getType())) {
            showVipTips();
        }
    }

    /**
     * The VIP notice over the screen: its function text opens the VIP offer (VipClickListener),
     * its "I know" icon only collapses the recorder bar (RecorderBarClickListener), and after
     * VIP_TIPS_DURATION it goes away by itself and the bar collapses (RecorderBarPostTask).
     */
    private void showVipTips() {
        final OverlayManager overlay = OverlayManager.getInstance(appContext);
        final VipNotificationView view = new VipNotificationView(appContext);
        final Runnable hide = new Runnable() {
            @Override
            public void run() {
                if (view.getParent() != null) {
                    overlay.removeView(view);
                }
            }
        };
        final View.OnClickListener vipClick = new VipClickListener(this);
        final View.OnClickListener collapseClick = new RecorderBarClickListener(this);
        view.setFunctionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide.run();
                vipClick.onClick(v);
            }
        });
        view.setKnowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide.run();
                collapseClick.onClick(v);
            }
        });
        WindowManager.LayoutParams params = overlay.copyLayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        try {
            overlay.addView(view, params);
        } catch (RuntimeException e) {
            // Without the floating-window permission the notice is not shown.
            Log.w(TAG, "vip tips not shown", e);
            return;
        }
        final Runnable collapse = new RecorderBarPostTask(this);
        ThreadUtils.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (view.getParent() != null) {
                    hide.run();
                    collapse.run();
                }
            }
        }, VIP_TIPS_DURATION);
    }

    public AppComponent2 getSdk() {
        return sdk;
    }

    public SettingsStore getDomain() {
        return domain;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isBannerEnabled() {
        return bannerAdType != 0;
    }

    /**
     * True once the share prompt is due (ForegroundCallback).
     */
    public boolean isSharePromptDue() {
        return sharePromptDue;
    }

    /**
     * Whether a recording of the given length (ms) has reached the limit of the account: two
     * minutes and a second without VIP, eight minutes and a second with it.
     */
    public boolean isRecordTooLong(int time) {
        boolean vip = userProfile != null && userProfile.getMobilePdsVip() == 1;
        return time >= (vip ? SettingsStore.RECORD_LIMIT_MS : SettingsStore.SHORT_LIMIT_MS);
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return AppBuildConfig.versionName;
        }
    }
}
