package com.privetix.framework.support;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import com.privetix.framework.error.ErrorBuilder;
import com.github.johnpersano.supertoasts.SuperToast;

/**
 * At most one plain toast and one SuperToast are held in static fields. Every show cancels both
 * first, so a new message replaces the visible one.
 */
public class ToastUtil {

	/**
	 * Read each time a SuperToast is built, so a change affects only later toasts.
	 */
	public static int backgroundColor;

	/** 普通Toast实例 */
	static Toast toast;

	/** SuperToast实例 */
	private static SuperToast superToast;

	/**
	 * 在UI线程中显示Toast
	 * 
	 * @param context
	 * @param id
	 *            字符串资源ID
	 * @see #showToast(Context, CharSequence)
	 */
	public static void showToast(Context context, int id) {
		// context must be non-null here, because the string is resolved before the null check in
		// the CharSequence overload.
		showToast(context, context.getString(id));
	}

	/**
	 * 在UI线程中显示Toast
	 * 
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context, CharSequence message) {
		// A null context drops the message without any report.
		if (null != context) {
			ThreadUtils.runOnUiThread(new ToastRunnable(context, message));
		}
	}

	/**
	 * 在UI线程中显示Toast
	 * 
	 * @param context
	 * @param code
	 * @param extras
	 * @see #showToast(Context, CharSequence)
	 */
	public static void showToast(Context context, String code, String extras) {
		showToast(context, ErrorBuilder.buildMessage(context, code, extras));
	}

	/**
	 * 显示SuperToast,内部调用 {@link #showSuperToastAlt(Context, CharSequence)}.
	 * 
	 * @param context
	 * @param error
	 * @param msg
	 * @see #showSuperToastInternal(Context, CharSequence, int)
	 */
	public static void showSuperToast(Context context, String error, String msg) {
		// Routes to the Alt overload, so this shows with ToastBackground.ALTERNATE.
		showSuperToastAlt(context, ErrorBuilder.buildMessage(context, error, msg));
	}

	/**
	 * 显示SuperToast,内部调用 {@link #showSuperToast(Context, CharSequence)}.
	 * 
	 * @param context
	 * @param code
	 * @param extras
	 * @see #showSuperToastInternal(Context, CharSequence, int)
	 */
	public static void showSuperToastAlt(Context context, String code, String extras) {
		// Routes to showSuperToast, so this shows with ToastBackground.DEFAULT.
		showSuperToast(context, ErrorBuilder.buildMessage(context, code, extras));
	}

	/**
	 * 显示SuperToast,内部调用 {@link #showSuperToastInternal(Context, CharSequence, int)}<br/>
	 * 样式:显示在顶部,2秒后自动消失,可以通过{@link #cancelAll()}取消
	 * 
	 * @param context
	 * @param resId
	 * @see #showSuperToastInternal(Context, CharSequence, int)
	 * @see #superToast
	 */
	public static void showSuperToast(Context context, int resId) {
		showSuperToast(context, context.getString(resId));
	}

	/**
	 * 显示SuperToast,内部调用 {@link #showSuperToastInternal(Context, CharSequence, int)}<br/>
	 * 样式:显示在顶部,2秒后自动消失,可以通过{@link #cancelAll()}取消
	 * 
	 * @param context
	 * @param message
	 * @see #showSuperToastInternal(Context, CharSequence, int)
	 * @see #superToast
	 */
	public static void showSuperToast(Context context, CharSequence message) {
		if (null != context) {
			ThreadUtils.runOnUiThread(new SuperToastRunnable(context, message));
		}
	}

	/**
	 * 显示SuperToast.内部实现 样式:显示在顶部,2秒后自动消失,可以通过{@link #cancelAll()}取消
	 * 
	 * @param context
	 * @param message
	 * @param backgroundColor
	 * @see #superToast
	 * @see #backgroundColor
	 */
	static void showSuperToastInternal(Context context, CharSequence message, int backgroundColor) {

		// Runs on the UI thread through the runnables. Cancelling first keeps superToast pointing
		// at the only live instance.
		cancelAll();

		superToast = new SuperToast(context);
		superToast.setGravity(49, 0, 0);
		superToast.setDuration(2000);
		superToast.setBackground(backgroundColor);
		superToast.setTextColor(-1);
		superToast.setText(message);
		if (0 != ToastUtil.backgroundColor) {
			superToast.getView().setBackgroundColor(ToastUtil.backgroundColor);
		}
		superToast.show();

		// Set after all the calls above.
		superToast.getWindowManagerParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
	}

	/**
	 * 显示SuperToast,内部调用 {@link #showSuperToastInternal(Context, CharSequence, int)}<br/>
	 * 样式:显示在顶部,2秒后自动消失,可以通过{@link #cancelAll()}取消
	 * 
	 * @param context
	 * @param resId
	 * @see #showSuperToastInternal(Context, CharSequence, int)
	 * @see #cancelAll()
	 */
	public static void showSuperToastAlt(Context context, int resId) {
		showSuperToastAlt(context, context.getString(resId));
	}

	/**
	 * 显示SuperToast,内部调用 {@link #showSuperToastInternal(Context, CharSequence, int)}<br/>
	 * 样式:显示在顶部,2秒后自动消失,可以通过{@link #cancelAll()}取消
	 * 
	 * @param context
	 * @param message
	 * @see #showSuperToastInternal(Context, CharSequence, int)
	 * @see #cancelAll()
	 */
	public static void showSuperToastAlt(Context context, CharSequence message) {
		if (null != context) {
			ThreadUtils.runOnUiThread(new SuperToastAltRunnable(context, message));
		}
	}

	/**
	 * 取消当前所有Toast
	 */
	public static void cancelAll() {
		// The SuperToast is dropped only when it is showing. Otherwise the reference stays until
		// the next show replaces it. The library's cancel also drops the showing toast's timed
		// removal. The plain toast is always cancelled and cleared.
		if (null != ToastUtil.superToast && ToastUtil.superToast.isShowing()) {
			SuperToast.cancelAllSuperToasts();
			ToastUtil.superToast = null;
		}
		if (null != ToastUtil.toast) {
			ToastUtil.toast.cancel();
			ToastUtil.toast = null;
		}
	}

}
