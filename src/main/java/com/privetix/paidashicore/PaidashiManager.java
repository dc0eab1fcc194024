/*
 * Keeps one process-wide manager that owns the recorder, photo capture and publish objects and
 * turns session events into running-state changes and listener calls. initialize builds those
 * objects from the given context and registers with MvcEventBus. initializeObjectGraph builds the
 * dependency graph and fills the injected fields; sessionBean and sessionState stay null until it
 * has run. startRecording and the RootEvent handler read sessionState to set the running flag and
 * report to the optional RootListener. exit posts an exit event, unregisters from the bus, closes
 * the injected helper and unregisters both controllers.
 */
package com.privetix.paidashicore;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.privetix.framework.core.BasePackageContextModule;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashicore.application.event.PaidashiEvent;
import com.privetix.paidashicore.application.event.RootEvent;
import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.router.RouterRegistry;
import com.privetix.paidashicore.component.AppComponentImpl;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.publish.PublishManager;
import com.privetix.paidashicore.recorder.CapturePhotoController;
import com.privetix.paidashicore.recorder.RecorderConfig;
import com.privetix.paidashicore.recorder.RecorderController;
import com.privetix.paidashicore.recording.ApplicationState;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.system.component.AppInjector;

import javax.inject.Inject;

public class PaidashiManager {
	/**
	 * The field is volatile so that double-checked locking in getInstance cannot hand another
	 * thread a reference to a partly constructed manager.
	 */
	private static volatile PaidashiManager instance = null;
	private Context context;
	private RecorderConfig recorder;
	private RecorderController recorderManager;
	private CapturePhotoController recorderService;
	private PublishManager publisher;
	@Inject DatabaseHelper sessionBean;
	@Inject ApplicationState sessionState;
	private PaidashiComponent objectGraph;
	private RootListener listener;
	private boolean running=false;
    private PaidashiManager() {

	}

	public static final PaidashiManager getInstance() {

		// The outer check skips locking once the instance exists. The inner check stops two
		// threads that both saw null from each creating a manager.
		if (instance == null) {
			synchronized (PaidashiManager.class) {
				if (instance == null) {
					instance = new PaidashiManager();
				}
			}
		}
		return instance;
	}
	
	public PaidashiComponent getObjectGraph() {
		return objectGraph;
	}
	
	public Context getContext(){
		return context;
	}

	/**
	 * This must run before getRecorderManager, getRecorderService, isRecording or exit, because
	 * they dereference the fields set here. For example, isRecording throws NullPointerException
	 * if it is called first.
	 */
	public void initialize(Application application,Context context, boolean isDebug) {
		this.context=context;
		Log.d("xxxx", " MediaLibrary.initialize");
		MediaEnvironment.initialize(application,context,isDebug);
		Log.d("@@@@", "paidashi initialize");
		RouterRegistry.getInstance().start();
		recorder = new RecorderConfig(context);
		recorderManager = new RecorderController(context);
		recorderService = 
				new CapturePhotoController(context);
		publisher = new PublishManager(context);
		// Registering lets the bus deliver RootEvent to onEventMainThread. exit removes the
		// registration.
		MvcEventBus.register(this);
	}
	
	public void initializeObjectGraph(Application application, Context context){
		AppInjector.init(application);
		objectGraph = AppComponentImpl.builder()
                .setSystemComponent(AppInjector.getGraph())
                .setContextModule(new BasePackageContextModule(context))
                .build();
		// This sets sessionBean and sessionState through the generated members injector. Every
		// method that reads sessionState, and exit, needs this step first.
		objectGraph.injectPaidashiManager(this);
		Log.d("@@@@", "paidashi initializeObjectGraph");
	}
	
	public PublishManager getPublisher() {
		return publisher;
	}

	public RecorderController  getRecorderManager() {
		return recorderManager;
	}

	public CapturePhotoController getRecorderService() {
		return recorderService;
	}

	public boolean isSessionReady() {
		return sessionState.isSuccess();
	}

	public boolean isSessionActive() {
		return sessionState.isStarting();
	}

	public RecorderConfig getRecorder() {
		return recorder;
	}

	/**
	 * If the session has not succeeded, this only asks sessionState to start and leaves running
	 * and the listener untouched. Otherwise it sets running and calls the listener's onResume.
	 */
	public void startRecording() {
		if (!sessionState.isSuccess()) {
			sessionState.startRecorder();
		} else {
			setRunning(true);
            if(listener!=null) {
                listener.onResume();
            }
		}
	}

	/**
	 * Event types are matched by exact string, and any other type is ignored. On an end event,
	 * running mirrors isSuccess, whether or not a listener is set.
	 */
	public void onEventMainThread(RootEvent event){
		if("RootEvent_root_begin".equals(event.getType())){
			if(listener!=null){
				listener.onRootBegin();
			}
		}else if("RootEvent_root_end".equals(event.getType())){
			if(sessionState.isSuccess()){
				setRunning(true);
			} else {
				setRunning(false);
			}
			if(listener!=null){
				// The checks run in a fixed order: -4, -5, -6, -2, then success. They map to
				// CODE_1, CODE_2, CODE_3 and CODE_4, and a result-code check wins over isSuccess.
				// For example, with isResultCodeMinus5 true the listener gets CODE_2. The -6 case
				// and the final fallback both report CODE_3.
				if (sessionState.isResultCodeMinus4()) {
					listener.onStateChanged(ErrorCodes.CODE_1);
				} else if (sessionState.isResultCodeMinus5()) {
					listener.onStateChanged(ErrorCodes.CODE_2);
				} else if (sessionState.isResultCodeMinus6()) {
					listener.onStateChanged(ErrorCodes.CODE_3);
				} else if (sessionState.isResultCodeMinus2()) {
					listener.onStateChanged(ErrorCodes.CODE_4);
				} else if (sessionState.isSuccess()) {
					listener.onResume();
				} else {
				     listener.onStateChanged(ErrorCodes.CODE_3);
				}
			}
		}
	}
	
	/**
	 * A paused recorder also counts as recording, so this is true for both RECORDING and PAUSED.
	 */
	public boolean isRecording(){
		RecorderStatus status = recorderManager.getStatus();
		return status == RecorderStatus.RECORDING || status == RecorderStatus.PAUSED;
	}
	
	 public interface RootListener {
	        void onResume();
	        void onStateChanged(int state);
	        void onRootBegin();
	    }

	public void setListener(RootListener listener) {
		this.listener = listener;
	}
	
	/**
	 * sessionBean is closed here, so this needs initializeObjectGraph to have run. The two
	 * controllers come from initialize.
	 */
	public void exit(){
		MvcEventBus.post(new PaidashiEvent("PaidashiEvent_exit"));
		MvcEventBus.unregister(this);
		sessionBean.close();
		recorderService.unregister();
		recorderManager.unregister();
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
	
}
