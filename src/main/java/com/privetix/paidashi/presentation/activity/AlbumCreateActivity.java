/*
 * Screen with an album-name field and OK and Cancel buttons. BaseActivity.setContentView calls
 * onInjectView to look up the views and then afterInjectView to attach the click listeners. Both
 * listeners get this activity, and hideKeyboard is available for them to dismiss the soft
 * keyboard.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.paidashi.R;

import javax.inject.Inject;

public class AlbumCreateActivity extends InjectingActivity {
	@QualifierPackageContext.packageContext @Inject
	Context packageContext;
	EditText albumNameEdit;

	Button okButton, cancelButton;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_album);

	}

	/**
	 * Runs inside setContentView in onCreate, so these fields are set before afterInjectView reads
	 * them.
	 */
	@Override public void onInjectView(View view) {
		albumNameEdit = ((EditText) view.findViewById(R.id.edittext));
		okButton = (Button) view.findViewById(R.id.btn_ok);
		cancelButton = (Button) view.findViewById(R.id.btn_cancle);
	}

	/**
	 * Runs after onInjectView, which is why okButton and cancelButton are already non-null here.
	 */
	@Override public void afterInjectView(View view) {
		super.afterInjectView(view);
		okButton.setOnClickListener(new AlbumTitleClickListener(this));
		cancelButton.setOnClickListener(new AlbumCancelClickListener(this));
	}

	/**
	 * Both focus and its window token are checked, because hideSoftInputFromWindow needs the token
	 * of the focused window.
	 */
	final void hideKeyboard() {
		if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override public void inject(Object dependencyInjector) {
		component.inject(this);
		super.inject(dependencyInjector);
	}

}
