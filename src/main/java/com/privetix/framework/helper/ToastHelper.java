/*
 * Shows short messages on the UI thread in two forms: toast uses a system Toast, while tip and
 * error show a two-second top banner with a green or red background. The code-and-message
 * overloads first turn their arguments into text through PrivetixDataFormatUtil.getErrorMessage,
 * and the resource-id overloads through Context.getString. Each display first calls cancel, and
 * the two static fields keep only the latest banner and toast, so a new message replaces the one
 * on screen.
 */
package com.privetix.framework.helper;

import com.privetix.framework.support.ThreadUtils;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.privetix.aplibrary.R;
import com.privetix.framework.utils.PrivetixDataFormatUtil;
import com.github.johnpersano.supertoasts.SuperToast;

public class ToastHelper {
	/**
	 * Minimum height in pixels applied to each banner view; 0 leaves the banner at its own height.
	 */
	public static int minHeight = 0;
	private static SuperToast mToast;		
	private static Toast mToast2;	
	
	public static void toast(final Context context, final CharSequence text) {
		if (context != null) {
			ThreadUtils.runOnUiThread(new Runnable() {
				public void run() {
					// Hides any banner or toast still showing, so messages do not stack.
					cancel();
					mToast2 = Toast.makeText(context, text, Toast.LENGTH_SHORT);
					mToast2.show();
				}
			});
		}
	}

	public static void toast(Context context, int res) {
		toast(context, context.getString(res));
	}
	
	public static void toast(Context context, String code,String message) {
		String msg = PrivetixDataFormatUtil.getErrorMessage(context, code, message);
		toast(context, msg);
	}

	public static void error(Context context, String code,String message) {
		String msg = PrivetixDataFormatUtil.getErrorMessage(context, code, message);				
		error(context, msg);
	}
	

	public static void tip(Context context, String code,String message) {
		String msg = PrivetixDataFormatUtil.getErrorMessage(context, code, message);
		tip(context, msg);
	}


	public static void tip(Context context, int textId) {
		tip(context, context.getString(textId));
	}

	public static void tip(final Context context, final CharSequence text) {
		if (context != null) {
			ThreadUtils.runOnUiThread(new Runnable() {
				public void run() {
					showTopToastView(context, text, R.drawable.aplib_toast_green);
				}
			});
		}
	}

	public static void error(Context context, int textId) {
		error(context, context.getString(textId));
	}

	public static void error(final Context context, final CharSequence text) {
		if (context != null) {
			ThreadUtils.runOnUiThread(new Runnable() {
				public void run() {
					showTopToastView(context, text,R.drawable.aplib_toast_red);
				}
			});
		}
	}
	
	/**
	 * Must run on the UI thread, and every caller reaches it through ThreadUtils.runOnUiThread.
	 * Shows a 2000 ms banner at the top, white text on the given drawable.
	 */
	private static void showTopToastView(Context context,CharSequence text,int background) {
		
		//隐藏原来的
		cancel();
		
		mToast = new SuperToast(context);
		mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
		mToast.setDuration(2000);
		mToast.setBackground(background);
		mToast.setTextColor(Color.WHITE);
		mToast.setText(text);
		mToast.getView().setMinimumHeight(minHeight);
		mToast.show();
		// Asks for a full-width banner through its window layout parameters.
		mToast.getWindowManagerParams().width = WindowManager.LayoutParams.FILL_PARENT;
	}
	
	/**
	 * 只要当前有一个还显示着，那么立刻隐藏掉
	 */
	public static void cancel() {		
		// A banner is dismissed and released only while it is still showing; the system toast is
		// cancelled whenever one is held.
		if(mToast!=null && mToast.isShowing()){
			mToast.dismiss();
			mToast=null;
		}
		if(mToast2!=null){
			mToast2.cancel();
			mToast2=null;
		}
	}
	
}
