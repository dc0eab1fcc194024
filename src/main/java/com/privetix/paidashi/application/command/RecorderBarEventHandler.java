/*
 * Routes recorder bar display commands. For a RecorderBarEvent of type "RecorderEvent_view_type",
 * the RecorderBarMode in its data picks one action. When HostEnvironment reports that it is
 * attached, the action goes out as a RecorderBarEventInternal on MvcEventBus. Otherwise
 * RecorderService is started with one boolean extra, set to true, that names the action.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;
import android.content.Intent;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEvent;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarEventInternal;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarMode;
import com.privetix.paidashi.presentation.service.RecorderService;

import javax.inject.Inject;

public class RecorderBarEventHandler extends BaseEventHandler {

	/**
	 * Created together with the handler through RecorderBarController.runLifecycle(), before any
	 * injection runs.
	 */
	private RecorderBarController controller = RecorderBarController
			.runLifecycle();
	
	@QualifierApplicationContext.applicatonContext @Inject
	Context context;

	/**
	 * Mode to service extra: NONE to hideRecorderBar, BIG to showRecorderBarBig, SMALL to
	 * showRecorderBarSmall, CANCLE_NOTIFICATION to cancelRecorderNotification, SHOW_RECORDER_BAR
	 * to showRecorderBar, HIDE_RECORDER_BAR to hideRecorderBarSwitch. Null data, any other mode or
	 * any other type does nothing.
	 */
	protected void handleEvent() {
		RecorderBarEvent recorderEvent = (RecorderBarEvent) request;
		if ("RecorderEvent_view_type".equals(recorderEvent.getType())) {
			RecorderBarMode flag = (RecorderBarMode) recorderEvent.getData();
			// NONE and HIDE_RECORDER_BAR are kept apart: internally they map to HIDE_ONLY and
			// HIDE_RECORDER_BAR, and they use different extras, so the receiver can tell them
			// apart.
			if (flag == RecorderBarMode.NONE) {
				if (HostEnvironment.isAttached()) {
					MvcEventBus.post(new RecorderBarEventInternal(
							RecorderBarEventInternal.HIDE_ONLY));
				} else {
					// Each intent carries a single extra, so the service sees one action per
					// start.
					Intent intent = new Intent(context, RecorderService.class);
					intent.putExtra("hideRecorderBar", true);
					context.startService(intent);
				}
			} else if (flag == RecorderBarMode.BIG) {
				if (HostEnvironment.isAttached()) {
					MvcEventBus.post(new RecorderBarEventInternal(
							RecorderBarEventInternal.SHOW_BIG));
				} else {
					Intent intent = new Intent(context, RecorderService.class);
					intent.putExtra("showRecorderBarBig", true);
					context.startService(intent);
				}
			} else if (flag == RecorderBarMode.SMALL) {
				if (HostEnvironment.isAttached()) {
					MvcEventBus.post(new RecorderBarEventInternal(
							RecorderBarEventInternal.SHOW_SMALL));
				} else {
					Intent intent = new Intent(context, RecorderService.class);
					intent.putExtra("showRecorderBarSmall", true);
					context.startService(intent);
				}
			} else if (flag == RecorderBarMode.CANCLE_NOTIFICATION) {
				if (HostEnvironment.isAttached()) {
					MvcEventBus.post(new RecorderBarEventInternal(
							RecorderBarEventInternal.CANCEL_NOTIFICATION));
				} else {
					Intent intent = new Intent(context, RecorderService.class);
					intent.putExtra("cancelRecorderNotification", true);
					context.startService(intent);
				}
			}else if (flag == RecorderBarMode.SHOW_RECORDER_BAR) {
				if (HostEnvironment.isAttached()) {
					MvcEventBus.post(new RecorderBarEventInternal(
							RecorderBarEventInternal.SHOW_RECORDER_BAR));
				} else {
					Intent intent = new Intent(context, RecorderService.class);
					intent.putExtra("showRecorderBar", true);
					context.startService(intent);
				}
			}else if (flag == RecorderBarMode.HIDE_RECORDER_BAR) {
				if (HostEnvironment.isAttached()) {
					MvcEventBus.post(new RecorderBarEventInternal(
							RecorderBarEventInternal.HIDE_RECORDER_BAR));
				} else {
					Intent intent = new Intent(context, RecorderService.class);
					intent.putExtra("hideRecorderBarSwitch", true);
					context.startService(intent);
				}
			}
		}
	}

	/**
	 * Sets context through the component; every service branch needs it.
	 */
	protected void injectComponent() {
		component.inject(this);
	}

}
