package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The account screens: login, registration and the password change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class AccountScreensTest {

	@Test
	public void loginWithoutPasswordIsRefused() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
		EditText account = (EditText) login.findViewById(R.id.accountInput);
		EditText password = (EditText) login.findViewById(R.id.passwordInput);
		Button button = (Button) login.findViewById(R.id.btnLogin);

		account.setText("13800000000");
		password.setText("secret");
		assertTrue(button.isEnabled());
		password.setText("");
		assertFalse(button.isEnabled());

		button.performClick();
		assertTrue(AppGraph.shownTexts().contains(login.getString(R.string.passwordEmpty)));
		assertFalse(login.isFinishing());
	}
	@Test
	public void phoneRegisterRefusesAShortPassword() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
		intent.putExtra("type", "phone");
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		// "phone" shows the phone form, not the e-mail one.
		assertNull(register.findViewById(R.id.emailInput));
		((EditText) register.findViewById(R.id.phoneInput)).setText("13800000000");
		((EditText) register.findViewById(R.id.passworInput)).setText("12345");
		((EditText) register.findViewById(R.id.nicknameInput)).setText("nick");
		((EditText) register.findViewById(R.id.verifyCodeInput)).setText("1234");
		register.findViewById(R.id.btnRegister).performClick();

		assertTrue(AppGraph.shownTexts().contains(register.getString(R.string.regist_tips_psw_less)));
	}

	@Test
	public void changePasswordRefusesTwoDifferentPasswords() {
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)).setup().get();
		assertEquals(View.VISIBLE, change.findViewById(R.id.et_old_password).getVisibility());
		((EditText) change.findViewById(R.id.et_old_password)).setText("secret0");
		((EditText) change.findViewById(R.id.et_new_password)).setText("secret1");
		((EditText) change.findViewById(R.id.et_again_password)).setText("secret2");
		change.findViewById(R.id.tv_ok).performClick();

		assertTrue(AppGraph.shownTexts().contains("两次密码输入不一致"));
	}
}
