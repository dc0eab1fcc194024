/*
 * Holds the EventBus behind Bus and fills in each request's listener, execute type and handler
 * before posting it.
 */
package com.privetix.framework.mvc.core;

import android.os.Looper;

import com.privetix.framework.mvc.request.RunnerRequest;

import de.greenrobot.event.EventBus;

public class Bus_impl {
	/**
	 * Subscriber exceptions are thrown to the poster rather than only logged.
	 */
	private EventBus bus = (EventBus.builder().throwSubscriberException(true)
			.build());

	public void post(Object event) {
		bus.post(event);
	}

	public synchronized boolean isRegistered(Object subscriber) {
		return bus.isRegistered(subscriber);
	}

	public void postCommandEvent(AbsRequest request,
			ICommandResponseListener responseListener, ExecuteType executeType,
			Looper looper) {
		request.mResponseListener = responseListener;
		request.mExecuteType = executeType;
		// Responses go to the given looper, or else to the caller's looper. On a thread with no
		// looper, no handler is set, so AbsCommand calls the listener on the thread running the
		// command.
		if (looper != null) {
			request.mResponseHandler = new ResponseHandler(looper);
		} else {
			if (Looper.myLooper() != null) {
				request.mResponseHandler = new ResponseHandler(
						Looper.myLooper());
			}
		}
		post(request);
	}

	public void register(Object subscriber) {
		bus.register(subscriber);
	}

	public void unregister(Object subscriber) {
		bus.unregister(subscriber);
	}

	public void cancelEventDelivery(Object event) {
		bus.cancelEventDelivery(event);
	}

	public void registerSticky(Object subscriber) {
		bus.registerSticky(subscriber);
	}

	public AbsRequest postRunner(Runnable pRunner) {
		return postRunner(pRunner, ExecuteType.sameThread);
	}

	public AbsRequest postRunner(Runnable pRunner, ExecuteType pExecuteType) {
		AbsRequest request = new RunnerRequest(pRunner);
		postCommandEvent(request, null, pExecuteType, null);
		return request;
	}
}
