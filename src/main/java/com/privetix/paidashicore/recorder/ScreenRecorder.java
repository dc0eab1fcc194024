/*
 * Fronts a screen recorder that runs elsewhere: start, pause, stop and resume post named
 * RecorderEvent commands to the Bus on a background thread, and the recorder's replies come back
 * as RecorderCallBackEvent on the main thread. Those replies are turned into calls on one optional
 * ScreenRecorderCallBack, and the last reported status is cached for getStatus. The constructor
 * registers with the Bus, so clean must be called when done or this object stays subscribed.
 * Commands carry no state of their own here.
 */
package com.privetix.paidashicore.recorder;

import android.content.Context;
import android.os.Bundle;

import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.mvc.core.ExecuteType;
import com.privetix.framework.utils.MemoryUtil;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.protocol.paidashi.data.RecorderStatus;

public class ScreenRecorder {

	private Context context;
	private RecorderStatus recorderStatus;
	/**
	 * Optional, so each dispatch below checks it for null.
	 */
	private ScreenRecorderCallBack mScreenRecorderCallBack;

	public interface ScreenRecorderCallBack {
		void onStatusChange(int time, RecorderStatus recorderStatus,
				int sourceFrom);

		void onTimeChange(int time, int sourceFrom);

		void onVideoSaveSuccess(String videoPath, String thumbPath,
				int sourceFrom, int duration);

		void onVideoSaveFail(int sourceFrom);

	}
	public ScreenRecorder(Context context) {
		this.context = context;
		Bus.register(this);
	}

	public boolean start() {
		boolean avirable = true;
		// Recording only begins when MemoryUtil reports enough space for the check value of 100.
		// Otherwise an error toast is shown and false is returned without posting any command.
		if (MemoryUtil.isAvaiableSpace(100)) {
		
			Bus.postCommandEvent(new RecorderEvent(
					"ScreenRecorderEvent_start", 0),
					null, ExecuteType.backgroundThrad);
		} else {
			avirable=false;
			ToastHelper.error(context, "内存不足100M");
		}
		return avirable;
	}

	public void pause() {
		Bus.postCommandEvent(new RecorderEvent(
				"ScreenRecorderEvent_pause", 0), null,
				ExecuteType.backgroundThrad);
	}

	public void stop() {
		Bus.postCommandEvent(new RecorderEvent(
				"ScreenRecorderEvent_stop", 0), null,
				ExecuteType.backgroundThrad);

	}

	public void resume() {
		Bus.postCommandEvent(new RecorderEvent(
				"ScreenRecorderEvent_resume", 0),
				null, ExecuteType.backgroundThrad);
	}

	/**
	 * Chooses the callback by matching the event type string. Unknown types are ignored, and a
	 * null callback drops every event except the status change.
	 */
	public void onEventMainThread(RecorderCallBackEvent event) {
		if ("RecorderCallBackEvent_statuChange"
				.equals(event.getType())) {
			// Cached even when no callback is set, so getStatus stays current. It is null until
			// the first status event arrives.
			recorderStatus = event.getStatus();
			if (mScreenRecorderCallBack != null) {
				mScreenRecorderCallBack.onStatusChange(event.getRecorderId(),
						event.getStatus(), event.getValue());
			}
		} else if ("RecorderCallBackEvent_timeChange"
				.equals(event.getType())) {
			if (mScreenRecorderCallBack != null) {
				mScreenRecorderCallBack.onTimeChange(event.getRecorderId(), event.getValue());
			}
		} else if ("RecorderCallBackEvent_onVideoSaveSuccess"
				.equals(event.getType())) {
			if (mScreenRecorderCallBack != null) {
				// The save-success event must carry a Bundle with videoPath, thumbPath and
				// duration. A missing string key yields null and a missing duration yields 0.
				Bundle bundle = (Bundle) event.getData();
				mScreenRecorderCallBack.onVideoSaveSuccess(
						bundle.getString("videoPath"),
						bundle.getString("thumbPath"),event.getValue(),
						bundle.getInt("duration"));
			}

		} else if ("RecorderCallBackEvent_onVideoSaveFail"
				.equals(event.getType())) {
			
			if (mScreenRecorderCallBack != null) {
			mScreenRecorderCallBack.onVideoSaveFail(event.getValue());}
		}
	}

	/**
	 * Last status from a status-change event, not from the commands sent.
	 */
	public RecorderStatus getStatus() {
		return recorderStatus;

	}

	public void clean() {
		Bus.unregister(this);
	}

	public void setScreenRecorderCallBack(ScreenRecorderCallBack pScreenRecorderCallBack) {
		mScreenRecorderCallBack = pScreenRecorderCallBack;
	}

}
