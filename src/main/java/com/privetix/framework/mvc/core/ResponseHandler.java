/*
 * Handler bound to a looper that carries Response objects under the SYN_BACK message code and
 * passes them to the registered IDispatchResponse on that looper's thread. AbsCommand registers
 * itself in preExecute and queues response copies here when it reports from another thread.
 */
package com.privetix.framework.mvc.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResponseHandler extends Handler {
	private IDispatchResponse mDispatchResponse;
	private static final int SYN_BACK = 1;

	public void setOnDispatchResponse(IDispatchResponse pDispatchResponse) {
		mDispatchResponse = pDispatchResponse;
	}

	public ResponseHandler() {
	}

	public ResponseHandler(Looper pLooper) {
		super(pLooper);
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		Response response = (Response) msg.obj;
		switch (what) {
		case SYN_BACK:

			// Without a registered dispatcher, the response is dropped.
			if (mDispatchResponse != null) {
				mDispatchResponse.dispatchResponse(response);
			}
			break;
		}
	}

	public Message obtainMessage(Response pResponse) {
		Message msg = obtainMessage(SYN_BACK);
		msg.obj = pResponse;
		return msg;
	}

	public static interface IDispatchResponse {
		void dispatchResponse(Response pResponse);
	}
}
