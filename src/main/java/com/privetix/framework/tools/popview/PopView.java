/*
 * Shows a view full screen over an activity by hosting it in an AlertDialog whose window content
 * is replaced with a RelativeLayout that holds the background, the gravity and the view. Builder
 * collects the options, inflates a layout when no view was given, passes everything to the private
 * constructor and then resets itself. The first call to show creates the dialog, and later calls
 * show the same dialog again. hide cancels the dialog, and the cancel listener set up in show
 * forwards that to IOnHidenListener.
 */
package com.privetix.framework.tools.popview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.privetix.framework.tools.popview.interf.IOnHidenListener;
import com.privetix.framework.tools.popview.interf.IPopView;
import com.privetix.framework.tools.popview.interf.IPopViewBuilder;

public class PopView implements IPopView{

	public static final int COLOR = 0xB2000000;
	
	private Activity activity;
	/**
	 * Context used to inflate the layout and to create the EditText and RelativeLayout; the dialog
	 * and the fullscreen check use activity instead.
	 */
	private Context pakageContext;
	private View view;
	private int gravity = Gravity.CENTER;
	private boolean hidenBySpace = false;
	private boolean hidenByKeyback = false;
	private Drawable background;
	/**
	 * -1 means no resource; only values above zero are applied.
	 */
	private int resid = -1;
	private int color = COLOR;
	private int width = LayoutParams.WRAP_CONTENT;
	private int height = LayoutParams.WRAP_CONTENT;
	private boolean softInputEnable = false;

	private IOnHidenListener onHidenListener;
	/**
	 * Null until the first show, then reused.
	 */
	private AlertDialog mAlertDialog;
	
	private PopView(){}
	
	@SuppressWarnings("deprecation")
	private PopView(Activity activit, Context pakageContext, View view, 
			IOnHidenListener onHidenListener, boolean hidenBySpace, boolean hidenByKeyback, 
			int gravity, Drawable background, int resid, int color, int width, int height,
			boolean softInputEnable){
		this.activity = activit;
		this.pakageContext = pakageContext;
		this.view = view;
		this.onHidenListener = onHidenListener;
		this.hidenByKeyback = hidenByKeyback;
		this.hidenBySpace = hidenBySpace;
		this.gravity = gravity;
		this.background = background;
		this.resid = resid;
		this.color = color;
		this.width = width;
		this.height = height;
		this.softInputEnable = softInputEnable;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public PopView show(){
		// A repeat call shows the existing window as it was built; the background, view and flags
		// are not applied again.
		if(null != mAlertDialog){
			mAlertDialog.show();
		}else{
			mAlertDialog = new AlertDialog.Builder(activity).create();
			
			// This EditText is replaced by setContentView below and is never displayed; it only
			// makes the dialog start out holding a text field.
			if(softInputEnable){
				EditText editText = new EditText(pakageContext);
				mAlertDialog.setView(editText);
			}
			
			Window mWindow = mAlertDialog.getWindow();
			mWindow.setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// show runs before setContentView because the dialog installs its own alert layout
			// when it is first shown, and that layout would replace any content set earlier.
			mAlertDialog.show();
			
			RelativeLayout frameLayout = new RelativeLayout(pakageContext);
			// Clickable, so taps on the empty area are consumed by this layout even when
			// hidenBySpace is off.
			frameLayout.setClickable(true);
			frameLayout.setGravity(gravity);
			
			
			// The background comes from the drawable first, then from a resource id above zero,
			// then from the colour. For example, setBackgroundResource(0) leaves resid 0 and color
			// 0, so this ends in setBackgroundColor(0), which is transparent.
			if(null != background){
				frameLayout.setBackgroundDrawable(background);
			}else if(resid > 0){
				frameLayout.setBackgroundResource(resid);
			}else{
				frameLayout.setBackgroundColor(color);
			}
			
			if(hidenBySpace){
				frameLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hide();
					}
				});
			}
			
			if(null != view){
				frameLayout.addView(view, width, height);
			}
			
			// Copies the activity's fullscreen flag onto the dialog window so that the two windows
			// agree.
			if(
					(activity.getWindow().getAttributes().flags 
					& WindowManager.LayoutParams.FLAG_FULLSCREEN)
					== WindowManager.LayoutParams.FLAG_FULLSCREEN){
				mWindow.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			
			mWindow.setContentView(frameLayout);
			// The window fills the screen with dimming off, because the layout's own background
			// does the shading.
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			lp.width = LayoutParams.MATCH_PARENT;
			lp.height = LayoutParams.MATCH_PARENT;
			lp.dimAmount = 0f;
			mWindow.setAttributes(lp);
			
			// Cancelable only governs the back key. hide calls cancel directly and works either
			// way, and both paths reach the listener below.
			mAlertDialog.setCancelable(hidenByKeyback);
			mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if(onHidenListener != null){
						onHidenListener.onHiden();
					}
				}
			});
		}
		
		return this;
	}
	
	@Override
	public void hide(){
		// Before the first show there is no dialog, so nothing happens and onHiden is not called.
		if(mAlertDialog != null){
			mAlertDialog.cancel();
		}
	}
	
	@Override
	public View getView(){
		return view;
	}
	
	@Override
	public void hideSoftInput(){
		if(mAlertDialog != null){
			Window mWindow = mAlertDialog.getWindow();
			// Acts only when a focused view is attached to a window, because the keyboard is
			// hidden by that window's token.
			if(mWindow.getCurrentFocus() != null && 
					mWindow.getCurrentFocus().getWindowToken() != null){
				InputMethodManager imm = (InputMethodManager) 
						mWindow.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mWindow.getCurrentFocus().getWindowToken(), 
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public static class Builder implements IPopViewBuilder{

		private View view;
		private IOnHidenListener onHidenListener;
		private boolean hidenBySpace = false;
		private boolean hidenByKeyback = false;
		/**
		 * 0 means no layout to inflate.
		 */
		private int layoutId = 0;
		private int gravity = Gravity.CENTER;
		private Drawable background;
		private int resid = -1;
		private int color = COLOR;
		private int width = LayoutParams.WRAP_CONTENT;
		private int height = LayoutParams.WRAP_CONTENT;
		private boolean softInputEnable = false;
		
		@Override
		public PopView build(Activity activity){
			return build(activity, activity);
		}
		
		@SuppressLint("InflateParams")
		@Override
		public PopView build(Activity activity, Context pakageContext){
			// An explicit view wins over layoutId. Inflating with a null parent drops the root's
			// layout params, so the width and height set here decide its size.
			if(null == view && layoutId > 0){
				LayoutInflater inflater = LayoutInflater.from(pakageContext)
						.cloneInContext(pakageContext);
				view = inflater.inflate(layoutId, null, false);
			}
			PopView popView = new PopView(activity, pakageContext, view, 
					onHidenListener, hidenBySpace, hidenByKeyback,
					gravity, background, resid, color, width, height, softInputEnable);
			// Resets the builder so the next build starts from the defaults; the new PopView
			// already holds its own copies of the values.
			reset();
			return popView;
		}
		
		@Override
		public Builder setView(View view){
			this.view = view;
			return this;
		}
		
		@Override
		public Builder setView(int layoutId){
			this.layoutId = layoutId;
			return this;
		}
		
		@Override
		public Builder setHidenBySpace(boolean hidenBySpace){
			this.hidenBySpace = hidenBySpace;
			return this;
		}
		
		@Override
		public Builder setHidenByKeyBack(boolean hidenByKeyBack){
			this.hidenByKeyback = hidenByKeyBack;
			return this;
		}
		
		@Override
		public Builder setOnHidenListener(IOnHidenListener onHidenListener){
			this.onHidenListener = onHidenListener;
			return this;
		}
		
		@Override
		public Builder setGravity(int gravity){
			this.gravity = gravity;
			return this;
		}
		
		@Override
		public Builder setBackgroundDrawable(Drawable background){
			// The three background setters clear one another, so the last one called decides. A
			// null drawable leaves color 0, which gives a transparent background.
			this.resid = -1;
			this.background = background;
			this.color = 0;
			return this;
		}
		@Override
		public Builder setBackgroundResource(int resId){
			this.resid = resId;
			this.background = null;
			this.color = 0;
			return this;
		}
		@Override
		public Builder setBackgroundColor(int color){
			this.color = color;
			this.background = null;
			this.resid = -1;
			return this;
		}
		@Override
		public Builder setWidth(int width){
			this.width = width;
			return this;
		}
		@Override
		public Builder setHeight(int height){
			this.height = height;
			return this;
		}
		@Override
		public Builder setSoftInputEnable(boolean softInputEnable){
			this.softInputEnable = softInputEnable;
			return this;
		}

		private Builder reset(){
			view = null;
			layoutId = 0;
			onHidenListener = null;
			hidenBySpace = false;
			hidenByKeyback = false;
			gravity = Gravity.CENTER;
			background = null;
			resid = -1;
			color = COLOR;
			width = LayoutParams.WRAP_CONTENT;
			height = LayoutParams.WRAP_CONTENT;
			softInputEnable = false;
			
			return this;
		}
	}
}
