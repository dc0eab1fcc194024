/*
 * Base class for popup content driven by CustomAlert. CustomAlert sets the listener, calls
 * getView, attaches the shown PopView, then calls onCreate; the PopView's hide listener triggers
 * onDestroy. Subclasses report results through callback() and close themselves through finish().
 */
package com.privetix.framework.tools.customAlert;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.privetix.framework.tools.customAlert.interf.ICustomAlertListener;
import com.privetix.framework.tools.popview.PopView;

/**
 * 只在{@link CustomAlert}内部使用,自定义窗口，并且具有生命周期的adapter。
 */
public abstract class CustomAlertAdapter {

	private PopView popView;
	private ICustomAlertListener coustomAlertListener;

	/**
	 * 返回一个{@link View} 用来在内部show
	 * 
	 * @return
	 */
	protected abstract View getView(Context context);

	/**
	 * on create 的时候调用 在{@link #getView(Context)} 后被调用<br>
	 */
	protected abstract void onCreate(Bundle postData,Activity activity);

	/**
	 * on destroy 的时候调用<br>
	 * 在框内主动隐藏，{@link #finish()}之后被调用<br>
	 * 在框外被动隐藏之后被调用<p>
	 */
	protected abstract void onDestroy();

	/**
	 * 当弹窗的主窗发出通知时，调用此函数
	 * 
	 * @param bundle
	 *            信息载体
	 */
	public void notify(Bundle bundle) {

	}

	/**
	 * Does nothing when no listener was set.
	 */
	protected final void callback(Bundle bundle) {
		if (coustomAlertListener != null) {
			coustomAlertListener.onCallback(bundle);
		}
	}

	/**
	 * Package-private and final, so only same-package code such as CustomAlert can attach the
	 * popup.
	 */
	final void setPopView(PopView alertDialog) {
		this.popView = alertDialog;
	}

	final void setCallback(ICustomAlertListener coustomAlertListener) {
		this.coustomAlertListener = coustomAlertListener;
	}

	/**
	 * 隐藏popwindow
	 */
	public final void finish() {
		// Before setPopView runs, for example during getView, popView is null and this call does
		// nothing.
		if (this.popView != null)
			popView.hide();
	}

	/**
	 * 隐藏键盘，只会隐藏这一个窗口的所拥有的软键盘。
	 */
	public void hideSoftInput() {
		if (this.popView != null)
			popView.hideSoftInput();
	}

}
