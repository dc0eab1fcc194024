/*
 * Feedback screen that inflates its layout and sets the title bar text colour to white once views
 * are bound.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.titlebar.TitleBar;

public class FeedBackActivity extends InjectingActivity {


	TitleBar titleBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
	}
	@Override
	public void onInjectView(View contentView) {
		titleBar = (TitleBar) contentView.findViewById(R.id.titleBar);
	}

	@Override
	public void afterInjectView(View contentView) {
		super.afterInjectView(contentView);
		titleBar.setTitleColor("#FFFFFF");
	}

	@Override
	public void inject(Object target) {
		component.inject(this);
		// Runs the component's injection for this class before the superclass's.
		super.inject(target);
	}
}
