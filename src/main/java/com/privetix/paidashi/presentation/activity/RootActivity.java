/*
 * Hosts the root screen: it shows RootNormalFragment with a callback, overlays an image at the
 * bottom, and starts an asynchronous login check on every resume. A local socket server on port
 * 9090 may be started only between onResume and onPause. serverAllowed and localServer are guarded
 * by the activity's monitor, so a startServer call that checks the flag after pause returns
 * without creating a server. finish sends the user home first, and the back key finishes the
 * activity.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.mvc.request.RunnerRequest;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.fragment.RootNormalFragment;
import com.privetix.paidashicore.PaidashiManager;

import javax.inject.Inject;

public class RootActivity extends InjectingActivity {
	long launchTime;
	com.privetix.paidashi.net.server.SocketServer localServer;
	@Inject
	com.privetix.paidashi.download.RootToolManager storeManager;

	CustomDialog assistant;

	@QualifierPackageContext.packageContext
	@Inject
	Context appContext;
	
	PaidashiManager config = PaidashiManager.getInstance();
	
	private String launchType;

	private boolean serverAllowed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_root);
	}

	@Override
	public void prepare() {
		super.prepare();
		launchType = getIntent().getStringExtra("type");
	}

	@Override
	public void afterInjectView(View v) {
		super.afterInjectView(v);
		showRootFragment();
		addBottomShadow();
	}

	private void showRootFragment() {
		RootNormalFragment fragment = new RootNormalFragment();
		fragment.setListener(new RootNormalCallback(this));
		// commitAllowingStateLoss lets the replace go through even after state has been saved, but
		// the transaction may then be lost on restore.
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
		
	}


	@Override
	public void finish() {
		Log.d("@@@@", "RootActivity finish " + RomUtils.isMiui(HostEnvironment.getApplication()));
		// goToHome runs before super.finish, and the back-key path also goes through here.
		goToHome();
		
		super.finish();
	}

	final void runInitTask() {
		MvcEventBus.execute(new RunnerRequest(new RootStopMediaRunnable(this)), null, ThreadMode.asyncThread);
	}

	private void addBottomShadow() {
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundResource(R.drawable.square_white);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		((FrameLayout)getContentRoot()).addView(imageView, params);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is set under the same lock that startServer checks, so a start request made
		// after resume is accepted.
		synchronized (this) {
			serverAllowed = true;
		}
		checkLogin();
	}

	@Override
	protected void onPause() {
		super.onPause();
		synchronized (this) {
			serverAllowed = false;
			stopServer();
		}
	}

	private void postStartup() {
		ThreadUtils.runOnBackgroundThread(new RootAuthCheckRunnable(this));
	}


	final void checkLogin() {
		MvcEventBus.execute(new RunnerRequest(new RootActivityTask(this)), null, ThreadMode.asyncThread);
	}

	final void startServer() {
		com.privetix.paidashi.net.server.SocketServer server;
		// Checking the flag, stopping any old server and storing the new one all happen under one
		// lock, so onPause cannot run between those steps. The local copy lets start4 run on this
		// instance even if another thread clears localServer in the meantime.
		synchronized (this) {
			if (!serverAllowed) {
				return;
			}
			stopServer();
		
			server = localServer = new com.privetix.paidashi.net.server.SocketServer(9090);
			localServer.setListener(new RootSocketListener(this));
		}
		// start4 blocks until stop(), so it runs outside the lock that stopServer takes.
		server.start4();
	}

	final void scheduleDelayedTask() {
		// ExitTimeoutTask runs on a background thread three seconds later.
		ThreadUtils.postOnBackgroundDelayed(new ExitTimeoutTask(this), 3000L);
	}
	
	final void releaseAssistant() {
		// AuthFailureTask is posted to the UI thread only when a dialog was showing; a second call
		// does nothing.
		if (assistant != null) {
			assistant.dismiss();
			assistant = null;
			ThreadUtils.runOnUiThread(new AuthFailureTask(this));
		}
	}
	
	final synchronized void stopServer() {
		if (localServer != null) {
			localServer.stop();
			localServer = null;
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes this activity, and so goes home, instead of the default back
		// handling. Other keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
	
	@Override
	public void inject(Object target) {
		component.inject(this);
		super.inject(target);
	}
}
