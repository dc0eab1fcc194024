/*
 * Dialog-style screen with a text field, OK, cancel and close buttons and a loading overlay, which
 * returns a StatusResult to its caller as the Activity result. onInjectView looks up the views.
 * afterInjectView attaches the listeners, with cancel and close sharing one instance, and hides
 * the overlay. A touch that no child view consumes hides the soft keyboard.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.StatusResult;

public class GameCreateActivity extends InjectingActivity {
	EditText editText;
	Button cancelButton;
	Button okButton;
	Button closeButton;
	RelativeLayout loadingLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_create);
	}
	
	@Override
	public void onInjectView(View contentView) {
		editText = (EditText) contentView.findViewById(R.id.edittext);
		okButton = (Button) contentView.findViewById(R.id.btn_ok);
		cancelButton = (Button) contentView.findViewById(R.id.btn_cancle);
		closeButton = (Button) contentView.findViewById(R.id.alert_close);
		loadingLayout = (RelativeLayout) contentView.findViewById(R.id.loading);
	}

	@Override
	public void afterInjectView(View contentView) {
		super.afterInjectView(contentView);
		okButton.setOnClickListener(new OkClickListener(this));
		CancelCloseClickListener listener = new CancelCloseClickListener(this);
		cancelButton.setOnClickListener(listener);
		closeButton.setOnClickListener(listener);
		loadingLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Returns RESULT_OK with the message under "lable" and the code under "id", so the caller must
	 * read those exact keys. Then the screen finishes.
	 */
	void finishWithResult(StatusResult result) {
		Bundle bundle = new Bundle();
		bundle.putString("lable", result.message);
		bundle.putInt("id", result.code);
		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		setResult2(RESULT_OK, mIntent);
		finish();
	}
	
	final void hideKeyboard(){
		
		// Both the focused view and its window token must exist before the input method manager is
		// asked to hide. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on
		// screen.
		if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			hideKeyboard();
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void inject(Object target) {
		component.inject(this);
		super.inject(target);
	}
}
