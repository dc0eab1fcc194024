/*
 * Shows a caller's view inside an AlertDialog whose window is stretched over the whole screen,
 * with its own backdrop layer in place of the system dim. The nested Builder gathers settings and
 * inflates a layout if no view was given. It then creates a CustomDialog holding those values and
 * resets itself to defaults. showDialog builds the AlertDialog on its first call and only re-shows
 * it on later calls. dismiss cancels rather than dismisses, so DialogCancelListener passes each
 * dismissal made through it, including backdrop taps via CancelOnClickListener, to the cancel
 * callback.
 */
package com.privetix.framework.tools.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import com.privetix.framework.tools.dialog.api.Dialog2;
import com.privetix.framework.tools.dialog.api.DialogBuilder;
import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

public class CustomDialog implements Dialog2 {

	/**
	 * ARGB color with alpha byte 0xb2 and zero RGB, so a partly see-through black. It is painted
	 * on the full-screen backdrop when no drawable or resource is chosen.
	 */
	public static final int DEFAULT_BACKGROUND_COLOR = 0xb2000000;

	private Activity activity;
	private Context context;
	private View contentView;
	/**
	 * Package-visible so DialogCancelListener can read it; when it is null, cancel events reach no
	 * callback.
	 */
	DialogCancelCallback cancelCallback;
	private int gravity = Gravity.CENTER;

	private boolean clickToDismiss = false;
	private boolean cancelable = false;

	private Drawable backgroundDrawable;
	/**
	 * -1 marks no resource; showDialog only uses ids above zero.
	 */
	private int backgroundResId = -1;
	private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
	/**
	 * Size of the content view inside the backdrop, passed straight to addView: a
	 * ViewGroup.LayoutParams constant or a pixel size.
	 */
	private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

	private boolean inputEnabled = false;

	/**
	 * Created on the first showDialog call and null until then, which dismiss, isShowing and
	 * hideKeyboard check.
	 */
	private AlertDialog dialog;

	private CustomDialog() {
	}

	private CustomDialog(Activity activity, Context context, View contentView,
						 DialogCancelCallback cancelCallback, boolean clickToDismiss,
						 boolean cancelable, int gravity,
						 Drawable backgroundDrawable, int backgroundResId,
						 int backgroundColor, int width, int height,
						 boolean inputEnabled) {
		this.activity = activity;
		this.context = context;
		this.contentView = contentView;
		this.cancelCallback = cancelCallback;
		this.cancelable = cancelable;
		this.clickToDismiss = clickToDismiss;
		this.gravity = gravity;
		this.backgroundDrawable = backgroundDrawable;
		this.backgroundResId = backgroundResId;
		this.backgroundColor = backgroundColor;
		this.width = width;
		this.height = height;
		this.inputEnabled = inputEnabled;
	}

	/**
	 * 展示dialog
	 *
	 * @return dialog
	 */
	public CustomDialog showDialog() {
		// Later calls re-show the same window; the settings are applied only when the AlertDialog
		// is first built.
		if (dialog != null) {
			dialog.show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			dialog = builder.create();
			// Without a view that can take text input, AlertDialog keeps its window from showing
			// the soft keyboard. This EditText lifts that, and it is itself replaced when
			// window.setContentView runs below.
			if (inputEnabled) {
				dialog.setView(new EditText(context));
			}
			Window window = dialog.getWindow();
			// The keyboard is kept hidden when the window first takes focus, even with input
			// enabled.
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// show() must come before window.setContentView, because AlertDialog installs its own
			// layout when first shown and would replace a backdrop set earlier.
			dialog.show();
			RelativeLayout rl = new RelativeLayout(context);
			// Clickable so the backdrop consumes taps. Taps the content view does not consume also
			// land here and, with clickToDismiss, dismiss the dialog.
			rl.setClickable(true);
			rl.setGravity(gravity);
			// Priority is drawable, then a resource id above zero, then the color. For example,
			// after Builder.applyBackgroundResource(0) the id fails the test and color 0 gives a
			// transparent backdrop.
			if (backgroundDrawable != null) {
				rl.setBackgroundDrawable(backgroundDrawable);
			} else if (backgroundResId > 0) {
				rl.setBackgroundResource(backgroundResId);
			} else {
				rl.setBackgroundColor(backgroundColor);
			}
			if (clickToDismiss) {
				rl.setOnClickListener(new CancelOnClickListener(this));
			}
			// With no content view the dialog is only the backdrop.
			if (contentView != null)
				rl.addView(contentView, width, height);
			// Copies the activity's fullscreen flag to the dialog window so the status bar stays
			// hidden while the dialog shows.
			if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
					WindowManager.LayoutParams.FLAG_FULLSCREEN) {
				window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			window.setContentView(rl);
			// Stretches the dialog window over the screen and turns off the system dim; the
			// backdrop layer supplies the tint and, through gravity, the placement of the content.
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			params.dimAmount = 0;
			window.setAttributes(params);
			// cancelable governs the back key. The cancel listener fires for back-key cancels and
			// for dismiss(), which calls cancel().
			dialog.setCancelable(cancelable);
			dialog.setOnCancelListener(new DialogCancelListener(this));
		}
		return this;
	}

	@Override
	public Dialog2 show() {
		return showDialog();
	}

	@Override
	public void dismiss() {
		// Calls cancel so the cancel listener, and through it the cancel callback, runs; before
		// the first showDialog this does nothing.
		if (dialog != null)
			dialog.cancel();
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	@Override
	public View getView() {
		return contentView;
	}

	@Override
	public void hideKeyboard() {
		if (dialog != null) {
			Window window = dialog.getWindow();
			// Both checks cover the cases of no focused view and a view without a window token,
			// where there is nothing to pass to hideSoftInputFromWindow.
			if (window.getCurrentFocus() != null && window.getCurrentFocus().getWindowToken() != null)
				((InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						window.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Reusable builder: the DialogBuilder set* methods forward to setView, setLayoutResId or the
	 * matching apply* method, and each build hands its values to a new CustomDialog and then
	 * resets them.
	 */
	public static class Builder implements
			DialogBuilder {

		private View contentView;
		private DialogCancelCallback cancelCallback;
		/**
		 * 0 means none; build inflates only ids above zero, and only when no view was set.
		 */
		private int layoutResId;
		private boolean clickToDismiss = false;
		private boolean cancelable = false;
		private int gravity = Gravity.CENTER;

		private Drawable backgroundDrawable;
		private int backgroundResId = -1;
		private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
		private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

		private boolean inputEnabled = false;

		public Builder() {
			this.layoutResId = 0;
		}

		@Override
		public Dialog2 create3(Activity activity) {
			return build(activity);
		}

		@Override
		@SuppressLint("InflateParams")
		public Dialog2 create2(Activity activity, Context context) {
			return build(activity, context);
		}

		@Override
		public DialogBuilder setContentView(View contentView) {
			return setView(contentView);
		}

		@Override
		public DialogBuilder setContentLayout(int layoutResId) {
			return setLayoutResId(layoutResId);
		}

		@Override
		public DialogBuilder setClickToDismiss(boolean clickToDismiss) {
			return applyClickToDismiss(clickToDismiss);
		}

		@Override
		public DialogBuilder setCancelable(boolean cancelable) {
			return applyCancelable(cancelable);
		}

		@Override
		public DialogBuilder setGravity(int gravity) {
			return applyGravity(gravity);
		}

		@Override
		public DialogBuilder setCancelCallback(DialogCancelCallback cancelCallback) {
			return applyCancelCallback(cancelCallback);
		}

		@Override
		public DialogBuilder setBackgroundDrawable(Drawable backgroundDrawable) {
			return applyBackgroundDrawable(backgroundDrawable);
		}

		@Override
		public DialogBuilder setBackgroundResource(int resId) {
			return applyBackgroundResource(resId);
		}

		@Override
		public DialogBuilder setBackgroundColor(int color) {
			return applyBackgroundColor(color);
		}

		@Override
		public DialogBuilder setWidth(int width) {
			return applyWidth(width);
		}

		@Override
		public DialogBuilder setHeight(int height) {
			return applyHeight(height);
		}

		@Override
		public DialogBuilder setInputEnabled(boolean inputEnabled) {
			return applyInputEnabled(inputEnabled);
		}

		/**
		 * 将构造好的dialog对象返回
		 *
		 * @param context 用来获取LayoutId对应的界面
		 * @param activity 该activity的生命周期必须和dialog一致
		 * @return CustomDialog
		 */
		@SuppressLint("InflateParams")
		public CustomDialog build(Activity activity, Context context) {
			// A view set with setView wins over a layout id. Inflating with a null root drops the
			// layout root's own layout attributes, so this builder's width and height size it
			// instead.
			if (contentView == null && layoutResId > 0) {
				LayoutInflater inflater = LayoutInflater.from(context);
				inflater = inflater.cloneInContext(context);
				contentView = inflater.inflate(layoutResId, null, false);
			}
			CustomDialog dialog = new CustomDialog(activity, context,
					contentView, cancelCallback, clickToDismiss, cancelable,
					gravity, backgroundDrawable, backgroundResId,
					backgroundColor, width, height, inputEnabled);
			// Clears every setting, so the next build on this builder starts from defaults and
			// does not reuse this dialog's view or callback.
			reset();
			return dialog;
		}

		public CustomDialog build(Activity activity) {
			// The activity also serves as the inflation context.
			return build(activity, activity);
		}

		/**
		 * 设置界面
		 *
		 * @param view 待显示的界面
		 * @return Builder
		 */
		public Builder setView(View view) {
			this.contentView = view;
			return this;
		}

		/**
		 * 设置Layout的id，用来获取显示界面
		 *
		 * @param layoutResId 布局id
		 * @return Builder
		 */
		public Builder setLayoutResId(int layoutResId) {
			this.layoutResId = layoutResId;
			return this;
		}

		/**
		 * 是否允许点击dialog区域之外范围关闭dialog
		 *
		 * @param clickToDismiss 是否允许点击dialog区域之外范围关闭dialog
		 * @return Builder
		 */
		public Builder applyClickToDismiss(boolean clickToDismiss) {
			this.clickToDismiss = clickToDismiss;
			return this;
		}

		/**
		 * 是否能够通过keyDown的方式取消dialog
		 *
		 * @param cancelable 是否能够通过keyDown的方式取消dialog
		 * @return Builder
		 */
		public Builder applyCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * 设置dialog的位置
		 *
		 * @param gravity 设置dialog的位置
		 * @return Builder
		 */
		public Builder applyGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		/**
		 * 设置dialog返回事件的回调
		 *
		 * @param cancelCallback 可以监听到取消事件的回调
		 * @return Builder
		 */
		public Builder applyCancelCallback(DialogCancelCallback cancelCallback) {
			this.cancelCallback = cancelCallback;
			return this;
		}

		/**
		 * 设置背景图对应的Drawable
		 *
		 * @param backgroundDrawable 背景图对应的Drawable
		 * @return Builder
		 * @see Builder#applyBackgroundResource(int)
		 * @see Builder#applyBackgroundColor(int)
		 */
		public Builder applyBackgroundDrawable(Drawable backgroundDrawable) {
			// Drawable, resource and color exclude each other, so the other two are cleared. With
			// color 0, a null drawable here falls back to a transparent backdrop in showDialog.
			this.backgroundResId = -1;
			this.backgroundDrawable = backgroundDrawable;
			this.backgroundColor = 0;
			return this;
		}

		/**
		 * 设置背景图的资源id
		 *
		 * @param backgroundResId 背景图的资源id
		 * @return Builder
		 * @see Builder#applyBackgroundDrawable(Drawable)
		 * @see Builder#applyBackgroundColor(int)
		 */
		public Builder applyBackgroundResource(int backgroundResId) {
			// Ids of 0 or below fail the showDialog test and, with the color cleared to 0, leave a
			// transparent backdrop.
			this.backgroundResId = backgroundResId;
			this.backgroundDrawable = null;
			this.backgroundColor = 0;
			return this;
		}

		/**
		 * 设置背景颜色
		 *
		 * @param color dialog的背景颜色
		 * @return Builder
		 * @see Builder#applyBackgroundDrawable(Drawable)
		 * @see Builder#applyBackgroundResource(int)
		 */
		public Builder applyBackgroundColor(int color) {
			this.backgroundColor = color;
			this.backgroundDrawable = null;
			this.backgroundResId = -1;
			return this;
		}

		/**
		 * 设置dialog的宽
		 *
		 * @param width 设置dialog的宽
		 * @return Builder
		 */
		public Builder applyWidth(int width) {
			this.width = width;
			return this;
		}

		/**
		 * 设置dialog的高
		 *
		 * @param height 设置dialog的高
		 * @return Builder
		 */
		public Builder applyHeight(int height) {
			this.height = height;
			return this;
		}

		/**
		 * 是否允许出现键盘
		 *
		 * @param enabled 是否允许出现键盘
		 * @return Builder
		 */
		public Builder applyInputEnabled(boolean enabled) {
			this.inputEnabled = enabled;
			return this;
		}

		/**
		 * Restores the same defaults as the field initializers.
		 */
		private Builder reset() {
			contentView = null;
			layoutResId = 0;
			cancelCallback = null;
			clickToDismiss = false;
			cancelable = false;
			gravity = Gravity.CENTER;
			backgroundDrawable = null;
			backgroundResId = -1;
			backgroundColor = DEFAULT_BACKGROUND_COLOR;
			width = ViewGroup.LayoutParams.WRAP_CONTENT;
			height = ViewGroup.LayoutParams.WRAP_CONTENT;
			inputEnabled = false;
			return this;
		}
	}

}
