/*
 * Deferred action that shows the message as a SuperToast with the DEFAULT background;
 * showSuperToast(Context, CharSequence) posts it to the UI thread.
 */
package com.privetix.framework.support;

import android.content.Context;

import com.privetix.widget.toast.ToastBackground;

final class SuperToastRunnable implements Runnable {

	final Context context;

	final CharSequence message;

	SuperToastRunnable(Context context, CharSequence message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtil.showSuperToastInternal(context, message, ToastBackground.DEFAULT);
	}
}
