/*
 * Posted to the UI thread by showToast: it cancels any current toasts, then shows a short plain
 * Toast and keeps it in ToastUtil.toast so cancelAll can reach it.
 */
package com.privetix.framework.support;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {

	final Context context;

	final CharSequence message;

	ToastRunnable(Context context, CharSequence message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtil.cancelAll();
		ToastUtil.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		ToastUtil.toast.show();
	}

}
