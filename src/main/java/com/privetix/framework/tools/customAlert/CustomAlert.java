/*
 * Builds and shows a popup whose content comes from a CustomAlertAdapter subclass chosen during
 * configuration. A static builder() creates a CustomAlert and returns an inner Builder; its
 * setters write straight into that instance's fields, and build() returns the same instance.
 * show() creates the adapter reflectively, attaches the listener, asks it for its view and wraps
 * that view in a PopView using the stored options. It then gives the shown PopView to the adapter
 * and calls onCreate. When the PopView hides, onDestroy is called.
 */
package com.privetix.framework.tools.customAlert;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.privetix.framework.tools.customAlert.interf.ICustomAlert;
import com.privetix.framework.tools.customAlert.interf.ICustomAlertListener;
import com.privetix.framework.tools.popview.PopView;
import com.privetix.framework.tools.popview.interf.IOnHidenListener;

/**
 * 基于adapter的自定义弹窗 <br>
 * 特点如下：<br>
 * 1.是基于popview的自定义弹窗<br>
 * 2.弹窗内容继承于CustomAlertAdapter<br>
 * 3.CustomAlertAdapter具有生命周期管理<br>
 * 4.可以通过Callback返回数据给调用方<br>
 */
public class CustomAlert implements ICustomAlert {
	/**
	 * Used to build the PopView and passed to onCreate, while packageContext inflates the adapter
	 * view; builder(Activity) makes both the same object.
	 */
	private Activity activity;
	private Context packageContext;
	private Class<? extends CustomAlertAdapter> classExtendCoustomAlertAdapter;
	private ICustomAlertListener coustomAlertListener;
	private Bundle data;
	private boolean hidenBySpace = false;
	private boolean hidenByKeyback = false;
	private int gravity = Gravity.CENTER;
	private Drawable background;
	/**
	 * -1 marks no resource; show() only uses resid when it is above zero, so 0 also counts as
	 * unset.
	 */
	private int resid = -1;
	/**
	 * ARGB colour used when neither a drawable nor a positive resource id is set.
	 */
	private int color = 0xb2000000;
	private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
	private boolean softInputEnable = true;

	/**
	 * Constructors are private, so instances come only from the static builder() methods.
	 */
	private CustomAlert() {
	}

	private CustomAlert(Activity activit, Context packageContext) {
		this.activity = activit;
		this.packageContext = packageContext;
	}

	@Override
	public CustomAlertAdapter show() {
		CustomAlertAdapter adapter = null;

		// With no adapter class set, nothing is shown and null is returned.
		if (classExtendCoustomAlertAdapter != null) {
			try {
				// Needs an accessible no-arg constructor; failure prints the trace and returns
				// null before any popup exists.
				adapter = classExtendCoustomAlertAdapter.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
				return null;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return null;
			}

			// Set before getView and onCreate so the adapter can call callback() from either.
			adapter.setCallback(coustomAlertListener);

			// adapter is assigned twice, so the anonymous listener captures this final copy
			// instead.
			final CustomAlertAdapter $adapter = adapter;
			IOnHidenListener onHidenListener = new IOnHidenListener() {
				@Override
				public void onHiden() {
					$adapter.onDestroy();
				}
			};

			// getView runs here, before onCreate, which is the order the adapter contract
			// documents.
			PopView.Builder builder = new PopView.Builder().setView(adapter.getView(packageContext)).setHidenByKeyBack(hidenByKeyback).setHidenBySpace(hidenBySpace)
					.setSoftInputEnable(softInputEnable).setOnHidenListener(onHidenListener).setGravity(gravity).setWidth(width).setHeight(height);
			// A drawable wins, then a positive resource id, then the colour; for example,
			// setBackgroundResource(R) leaves background null and resid above zero, so the
			// resource is used.
			if (background != null) {
				builder.setBackgroundDrawable(background);
			} else if (resid > 0) {
				builder.setBackgroundResource(resid);
			} else {
				builder.setBackgroundColor(color);
			}

			PopView popView = builder.build(activity, packageContext).show();

			// The PopView is attached before onCreate, so finish() and hideSoftInput() already
			// work inside onCreate.
			adapter.setPopView(popView);
			adapter.onCreate(data, activity);
		}

		return adapter;
	}

	public static Builder builder(Activity activit) {
		CustomAlert caller = new CustomAlert(activit, activit);
		// The inner Builder is bound to this instance, and each setter mutates it directly.
		return caller.new Builder();
	}

	public static Builder builder(Activity activit, Context packageContext) {
		CustomAlert caller = new CustomAlert(activit, packageContext);
		return caller.new Builder();
	}

	public class Builder {
		private Builder() {

		}

		public CustomAlert build() {
			// Returns the configured instance itself, so later setter calls still affect it, and
			// every show() call creates a fresh adapter.
			return CustomAlert.this;
		}

		/**
		 * 设置弹窗类，主窗是用什么样的弹窗内容
		 * 
		 * @param classExtendCoustomAlertAdapter
		 * @return
		 */
		public Builder setCustomAlertAdapterClass(Class<? extends CustomAlertAdapter> classExtendCoustomAlertAdapter) {
			CustomAlert.this.classExtendCoustomAlertAdapter = classExtendCoustomAlertAdapter;
			return this;
		}

		public Builder setPostData(Bundle data) {
			CustomAlert.this.data = data;
			return this;
		}

		public Builder setListener(ICustomAlertListener coustomAlertListener) {
			CustomAlert.this.coustomAlertListener = coustomAlertListener;
			return this;
		}

		public Builder setHidenBySpace(boolean hidenBySpace) {
			CustomAlert.this.hidenBySpace = hidenBySpace;
			return this;
		}

		public Builder setHidenByKeyBack(boolean hidenByKeyBack) {
			CustomAlert.this.hidenByKeyback = hidenByKeyBack;
			return this;
		}

		/**
		 * 设置popupwindow 在站在中的位置，gravity
		 * 
		 * @param gravity
		 *            枚举值来至类{@link Gravity}
		 * @return
		 */
		public Builder setGravity(int gravity) {
			CustomAlert.this.gravity = gravity;
			return this;
		}

		public Builder setBackgroundDrawable(Drawable background) {
			// Each background setter clears the other two, so the last one called wins;
			// setBackgroundDrawable(null) leaves colour 0 and resid -1, so show() falls through to
			// colour 0.
			CustomAlert.this.resid = -1;
			CustomAlert.this.background = background;
			CustomAlert.this.color = 0;
			return this;
		}

		public Builder setBackgroundResource(int resId) {
			CustomAlert.this.resid = resId;
			CustomAlert.this.background = null;
			CustomAlert.this.color = 0;
			return this;
		}

		public Builder setBackgroundColor(int color) {
			CustomAlert.this.color = color;
			CustomAlert.this.background = null;
			CustomAlert.this.resid = -1;
			return this;
		}

		/**
		 * Width and height default to WRAP_CONTENT and are passed to the PopView unchanged.
		 */
		public Builder setWidth(int width) {
			CustomAlert.this.width = width;
			return this;
		}

		public Builder setHeight(int height) {
			CustomAlert.this.height = height;
			return this;
		}

		/**
		 * 软键盘是否可用
		 */
		public Builder setSoftInputEnable(boolean softInputEnable) {
			CustomAlert.this.softInputEnable = softInputEnable;
			return this;
		}
	}
}
