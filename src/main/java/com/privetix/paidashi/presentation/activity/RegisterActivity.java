/*
 * Shows the registration screen as either a phone form or an email form. The choice is made after
 * the views are injected, from the intent's type extra.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.fragment.EmailRegisterFragment;
import com.privetix.paidashi.presentation.fragment.PhoneRegisterFragment;

public class RegisterActivity extends InjectingActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
	}

	@Override
	public void afterInjectView(View v) {
		super.afterInjectView(v);
		Bundle bundle = getIntent().getExtras();
		// Only the exact value phone selects phone registration. A missing bundle, a missing type
		// or any other value falls back to email.
		if (bundle != null && "phone".equals(bundle.get("type"))) {
			showPhoneRegister();
		} else {
			showEmailRegister();
		}
	}

	final void showPhoneRegister() {
		// Both show methods set the title, give the fragment an empty argument bundle and a
		// callback holding this activity, and replace whatever is in the container.
		getTitleBar().setTitle(R.string.phone_register);
		PhoneRegisterFragment fragment = PhoneRegisterFragment.newInstance((Bundle) null);
		fragment.setArguments(new Bundle());
		fragment.setListener(new PhoneRegisterCallback(this));
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}

	final void showEmailRegister() {
		getTitleBar().setTitle("邮箱注册");
		EmailRegisterFragment fragment = EmailRegisterFragment.newInstance((Bundle) null);
		fragment.setArguments(new Bundle());
		fragment.setListener(new EmailRegisterCallback(this));
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}


	@Override
	public void inject(Object target) {
		component.inject(this);
		super.inject(target);
	}
}
