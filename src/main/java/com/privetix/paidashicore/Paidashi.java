/*
 * Holds the one process-wide Paidashi object that wires the recording core together.
 * initializeObjectGraph builds the Dagger component and injects the database manager and root
 * manager; initialize then sets up the media library, the MVC controller, the recorder config,
 * screen recorder, photo capture and publisher, and registers on Bus. initializeRecorder either
 * reports success at once or starts the root process and waits for RootEvent begin and end events,
 * passing each outcome to the single InitializeRecorderCallBack and keeping recorderInitialized in
 * step. exit releases the database and both recorders, so both setup calls must have run first.
 */
package com.privetix.paidashicore;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.privetix.framework.core.BasePackageContextModule;
import com.privetix.framework.mvc.Bus;
import com.privetix.paidashi.media.MediaLibray;
import com.privetix.paidashicore.application.event.PaidashiEvent;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.consts.ErrorCode;
import com.privetix.paidashicore.controller.Component.DaggerPaidashiCoreComponent;
import com.privetix.paidashicore.controller.Component.PaidashiCoreComponent;
import com.privetix.paidashicore.controller.MvcController;
import com.privetix.paidashicore.infrastructure.common.RootManager;
import com.privetix.paidashicore.publish.Publisher;
import com.privetix.paidashicore.recorder.PhotoCapture;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.ScreenRecorder;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.system.component.ComponentManager;

import javax.inject.Inject;

/**
 * <h1>简要说明</h1>paidashi工作模块总类
 */
public class Paidashi {
    /**
     * volatile makes the instance built inside the synchronized block visible to threads that read
     * it in the unlocked first check.
     */
    private static volatile Paidashi _instance;

    /**
     * Filled by paidashiCoreComponent.inject in initializeObjectGraph and null until then; exit
     * uses it to close the database.
     */
    @Inject
    IDatabaseManager dataBaseManager;
    private PaidashiCoreComponent paidashiCoreComponent;  //paidashi核心组件(由dagger生成)
    private ScreenRecorder screenRecorder;  //录屏管理类
    private PhotoCapture photoCapture;      //截图管理类
    private Publisher publisher;            //发布管理类
    private InitializeRecorderCallBack mInitializeRecorderCallBack; //初始化录屏回调监听
    /**
     * Also injected in initializeObjectGraph, so hasAuth, isRooting, initializeRecorder and the
     * RootEvent handler all depend on that call having run.
     */
    @Inject RootManager rootManager;
    private RecorderConfig recorderConfig;
    private Context packageContext;
    /**
     * Set true when authorisation is already held or when a root-end event finds it granted, and
     * false when a root-end event finds it missing.
     */
    private boolean recorderInitialized = false;    //标记录屏是否已经获取权限

    /**
     * <h2>简要说明</h2>获取单例
     *
     * @return : Paidashi
     */
    public final static Paidashi getInstance() {
        // Double-checked locking: the outer test skips the lock once the object exists, and the
        // inner test stops a thread that waited on the lock from creating a second instance.
        if (_instance == null) {
            synchronized (Paidashi.class) {
                if (_instance == null) {
                    _instance = new Paidashi();
                }
            }
        }
        return _instance;
    }

    /**
     * <h2>简要说明</h2>获取核心组件
     *
     * @return : PaidashiCoreComponent
     */
    public PaidashiCoreComponent getPaidashiCoreComponent() {
        return paidashiCoreComponent;
    }

    /**
     * <h2>简要说明</h2>paidashi初始化，各个子模块实例化获取方法集中入口
     *
     * @param app
     * @param packageContext
     * @param restartRecorderThread
     * @return : void
     */
    public void initialize(Application app, Context
            packageContext, boolean restartRecorderThread) {
        // Each call replaces the stored context and builds new recorder config, screen recorder,
        // photo capture and publisher objects, so references taken from the getters before a
        // second call go stale.
        this.packageContext = packageContext;
        Log.d("xxxx", " MediaLibrary.initialize");
        MediaLibray.initialize(app, packageContext, restartRecorderThread);
        Log.d("@@@@", "paidashi initialize");
        MvcController.getInstance().initialize();
        recorderConfig = new RecorderConfig(packageContext);
        screenRecorder = new ScreenRecorder(packageContext);
        photoCapture = new PhotoCapture(packageContext);
        publisher = new Publisher(packageContext);

        // Pairs with Bus.unregister in exit.
        Bus.register(this); //注册总线

    }

    public void initializeObjectGraph(Application app, Context packageContext) {
        ComponentManager.register(app);
        paidashiCoreComponent = DaggerPaidashiCoreComponent
                .builder()
                .privetixGlobalComponent(ComponentManager.getPrivetixGlobalComponent())
                .basePackageContextModule(new BasePackageContextModule(packageContext)).build();
        // Fills the @Inject fields dataBaseManager and rootManager; before this line both are
        // null.
        paidashiCoreComponent.inject(this);
        Log.d("@@@@", "paidashi initializeObjectGraph");
    }

    public Publisher getPublisher() {
        return publisher;
    }

    /**
     * <h2>简要说明</h2>获取录屏管理类
     *
     * @return : ScreenRecorder
     */
    public ScreenRecorder getScreenRecorder() {
        return screenRecorder;
    }

    /**
     * <h2>简要说明</h2>获取截图管理类
     *
     * @return : PhotoCapture
     */
    public PhotoCapture getPhotoCapture() {
        return photoCapture;
    }


    /**
     * <h2>简要说明</h2>判断是否拥有权限
     *
     * @return : boolean
     */
    public boolean hasAuth() {
        return rootManager.isAuth();
    }

    /**
     * <h2>简要说明</h2>判断是否正在获取权限
     *
     * @return : boolean
     */
    public boolean isRooting() {
        return rootManager.isRooting();
    }

    /**
     * <H2>简要说明</H2>返回录制配置
     *
     * @return
     */
    public RecorderConfig getRecorderConfig() {
        return recorderConfig;
    }

    /**
     * <H2>简要说明</H2>初始化录屏
     */
    public void initializeRecorder() {
        // Without authorisation the outcome arrives later as a RootEvent handled by
        // onEventMainThread. With it, success is reported at once and no root process starts.
        if (!rootManager.isAuth()) {
            rootManager.startRecorderProcess();
        } else {
            setRecorderInitialized(true);
            if (mInitializeRecorderCallBack != null) mInitializeRecorderCallBack.onInitializeSuccess();
        }
    }

    /**
     * Only the root_begin and root_end type strings are acted on; any other RootEvent type is
     * ignored.
     */
    public void onEventMainThread(RootEvent event) {
        if ("RootEvent_root_begin".equals(event.getType())) {
            if (mInitializeRecorderCallBack != null) mInitializeRecorderCallBack.onInitializing();
        } else if ("RootEvent_root_end".equals(event.getType())) {
            //获取权限结束事件
            if (rootManager.isAuth()) {
                setRecorderInitialized(true);
            } else {
                setRecorderInitialized(false);
            }
            // The failure flags are checked before isAuth, so if a failure flag reads true it is
            // reported as a failure even when isAuth is true and recorderInitialized was just set
            // true. For example, the no-internet flag with authorisation granted gives
            // INIT_RECORDER_FAIL_AOTU_ROOT_NO_INTERNET.
            if (mInitializeRecorderCallBack != null) {
                //获取权限错误
                if (rootManager.isFailByAutoRootNoInternet()) {
                    mInitializeRecorderCallBack.onInitializeFail(ErrorCode.INIT_RECORDER_FAIL_AOTU_ROOT_NO_INTERNET);//无外网
                } else if (rootManager.isFailByAutoRootTimeout()) {
                    mInitializeRecorderCallBack.onInitializeFail(ErrorCode.INIT_RECORDER_FAIL_AOTU_ROOT_TIMEOUT);//超时
                } else if (rootManager.isFaildByAutoRootNoSolution()) {
                    mInitializeRecorderCallBack.onInitializeFail(ErrorCode.INIT_RECORDER_FAIL_NO_SOLUTION);//无解决方案
                } else if (rootManager.isRefused()) {
                    mInitializeRecorderCallBack.onInitializeFail(ErrorCode.INIT_RECORDER_FAIL_REFUSE_AUTH);//拒绝授权
                } else if (rootManager.isAuth()) {
                    mInitializeRecorderCallBack.onInitializeSuccess();
                } else {
                    // This branch runs when the process is not authorised and no specific failure
                    // flag is set, so the no-solution code is reused as the general failure.
                    mInitializeRecorderCallBack.onInitializeFail(ErrorCode.INIT_RECORDER_FAIL_NO_SOLUTION);//未授权成功（其他方式）
                }
            }
        }
    }

    /**
     * <h2>简要说明</h2>判断是否正在录屏
     *
     * @return : boolean
     */
    public boolean isRecording() {
        RecorderStatus nowS = screenRecorder.getStatus();
        // PAUSED counts as recording, so a paused session still returns true. This needs
        // initialize to have set screenRecorder.
        return nowS == RecorderStatus.RECORDING || nowS == RecorderStatus.PAUSED;
    }

    /**
     * <h2>简要说明</h2>设置初始化监听
     *
     * @param pInitializeRecorderCallBack
     * @return : void
     */
    public void setInitializeRecorderCallBack(InitializeRecorderCallBack pInitializeRecorderCallBack) {
        mInitializeRecorderCallBack = pInitializeRecorderCallBack;
    }

    /**
     * <h2>简要说明</h2>退出程序，主动调用，注销总线，关闭数据库，清理截图和录屏
     *
     * @return : void
     */
    public void exit() {
        // The exit event is posted while this object is still registered; the database and the
        // recorders are released only after that.
        Bus.post(new PaidashiEvent(PaidashiEvent.EXIT_ACTION));
        Bus.unregister(this);
        dataBaseManager.closedb();
        photoCapture.clean();
        screenRecorder.clean();
    }

    /**
     * Private, so getInstance is the only way to create the object.
     */
    private Paidashi() {
    }

    /**
     * <p> 获取录屏权限回调
     */
    public interface InitializeRecorderCallBack {
        void onInitializing();//正在初始化目标权限

        void onInitializeFail(int errorCode);//失败

        void onInitializeSuccess();//成功获取权限

    }

    public boolean isRecorderInitialized() {
        return recorderInitialized;
    }

    public void setRecorderInitialized(boolean recorderInitialized) {
        this.recorderInitialized = recorderInitialized;
    }
}
