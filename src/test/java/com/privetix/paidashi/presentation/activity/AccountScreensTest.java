package com.privetix.paidashi.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.R;
import com.privetix.paidashicore.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The account screens: login, registration, the password change, phone binding and the profile edit. */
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
	public void phoneRegisterSendsTheCodeRefusesAWrongOneAndLogsTheNewUserInWithTheNumberBound() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
		intent.putExtra("type", "phone");
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		((EditText) register.findViewById(R.id.phoneInput)).setText("13800000000");
		register.findViewById(R.id.btnGetCode).performClick();
		// the number is checked on three servers; once it is free the code is sent
		AppGraph.http.answer("{\"code\":\"6001\",\"bid\":\"\",\"msg\":\"free\"}");
		shadowOf(Looper.getMainLooper()).idle();
		AppGraph.http.answer("{\"code\":\"6001\",\"msg\":\"free\"}");
		shadowOf(Looper.getMainLooper()).idle();
		AppGraph.http.answer("{\"code\":\"6001\",\"msg\":\"free\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.endsWith("/app/www/apps/ums.php"));
		assertTrue(AppGraph.http.lastParams.toQueryString().contains("temp=signup"));
		AppGraph.http.answer("{\"code\":0,\"msg\":\"ok\"}");
		assertTrue(AppGraph.shownTexts().contains("短信已经发送"));

		((EditText) register.findViewById(R.id.passworInput)).setText("secret7");
		((EditText) register.findViewById(R.id.nicknameInput)).setText("nick");
		((EditText) register.findViewById(R.id.verifyCodeInput)).setText("000000");
		register.findViewById(R.id.btnRegister).performClick();
		assertTrue(AppGraph.http.lastParams.toQueryString().contains("func=index"));
		AppGraph.http.answer("{\"code\":-1,\"msg\":\"checkAuthCode fail\"}");
		assertTrue(AppGraph.shownTexts().contains(register.getString(R.string.checkAuthCodeFail)));

		((EditText) register.findViewById(R.id.verifyCodeInput)).setText("123456");
		register.findViewById(R.id.btnRegister).performClick();
		AppGraph.http.answer("{\"code\":0,\"msg\":\"ok\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppGraph.http.lastParams.toQueryString().contains("func=register"));
		AppGraph.http.answer("{\"code\":0,\"bid\":\"100001\",\"nickname\":\"nick\",\"email\":\"\"}");
		shadowOf(Looper.getMainLooper()).idle();
		UserInfo user = AppGraph.sdk.getBean();
		assertTrue(user.isLoggedIn());
		assertEquals("nick", user.getNickname());
		assertTrue(register.isFinishing());
		// back on the home, which reloads the user; the profile shows the number, not 未绑定
		Robolectric.buildActivity(DashboardActivityV2.class).setup();
		assertEquals("13800000000", text(open(EditMessageaActivity.class), R.id.tv_phone));
	}

	@Test
	public void phoneRegisterShowsAFailedAccountCheckAndSendsNoSms() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
		intent.putExtra("type", "phone");
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		((EditText) register.findViewById(R.id.phoneInput)).setText("13800000000");
		register.findViewById(R.id.btnGetCode).performClick();
		AppGraph.http.answer("{\"code\":\"6001\",\"bid\":\"\",\"msg\":\"free\"}");
		shadowOf(Looper.getMainLooper()).idle();
		// the second check gets a body that is no JSON: the check fails, its text is shown, no SMS goes out
		AppGraph.http.answer("busy");
		boolean shown = false;
		for (String text : AppGraph.shownTexts()) {
			shown |= text.contains("busy");
		}
		assertTrue(AppGraph.shownTexts().toString(), shown);
		assertEquals(2, AppGraph.http.requestCount);
		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("usercheck.php"));
	}

	@Test
	public void emailRegisterChecksTheCaptchaThenClosesLoggedIn() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.endsWith("/common/captcha.php"));
		((EditText) register.findViewById(R.id.emailInput)).setText("mei@mail.example");
		((EditText) register.findViewById(R.id.passworInput)).setText("secret7");
		((EditText) register.findViewById(R.id.nicknameInput)).setText("Mei");
		((EditText) register.findViewById(R.id.etVerifyCode)).setText("KJ9E");
		register.findViewById(R.id.btnRegister).performClick();
		String query = AppGraph.http.lastParams.toQueryString();
		assertTrue(query, query.contains("authCode=KJ9E") && query.contains("account=mei@mail.example"));
		AppGraph.http.answer("{\"code\":0,\"msg\":\"ok\"}");
		shadowOf(Looper.getMainLooper()).idle();
		AppGraph.http.answer("{\"code\":0,\"bid\":\"100002\",\"nickname\":\"Mei\",\"email\":\"mei@mail.example\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppGraph.sdk.getBean().isLoggedIn());
		assertTrue(register.isFinishing());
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

	@Test
	public void changePasswordRefusesAnEmptyOldPassword() {
		ChangePasswordActivity change = open(ChangePasswordActivity.class);
		((EditText) change.findViewById(R.id.et_new_password)).setText("secret1");
		((EditText) change.findViewById(R.id.et_again_password)).setText("secret1");
		change.findViewById(R.id.tv_ok).performClick();

		assertTrue(AppGraph.shownTexts().contains("输入内容不能为空"));
		assertFalse(String.valueOf(AppGraph.http.lastUrl).contains("modifyPasswordSelf"));
	}

	private static Intent intent(Class<?> screen) {
		// What ActivityNavigator.startActivity and startFromFragment hand to the system: no extras.
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	private static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, intent(screen)).setup().get();
	}

	private static UserInfo loggedIn() {
		UserInfo user = AppGraph.sdk.getBean();
		user.setLoggedIn(true);
		return user;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void phoneBindingChecksItsFieldsAndSendsTheSms() {
		PhoneBindingActivity binding = open(PhoneBindingActivity.class);
		assertEquals(View.VISIBLE, binding.findViewById(R.id.ll_not_binding).getVisibility());
		assertEquals(View.GONE, binding.findViewById(R.id.ll_has_binding).getVisibility());
		EditText phone = (EditText) binding.findViewById(R.id.et_phone);
		View bind = binding.findViewById(R.id.btn_bottom);

		bind.performClick();
		assertTrue(AppGraph.shownTexts().contains(binding.getString(R.string.phoneNunEmpty)));
		phone.setText("12345678901");
		bind.performClick();
		assertTrue(AppGraph.shownTexts().contains(binding.getString(R.string.phoneNumError)));
		phone.setText("13800001234");
		bind.performClick();
		assertTrue(AppGraph.shownTexts().contains(binding.getString(R.string.verifyCodeEmpty)));
		assertEquals(0, AppGraph.http.requestCount);

		// "get code" first asks whether the number has an account; a number without one gets the SMS.
		binding.findViewById(R.id.tv_get_code).performClick();
		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("usercheck.php"));
		AppGraph.http.answer("{\"code\":\"6001\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("ums.php"));
		String query = AppGraph.http.lastParams.toQueryString();
		assertTrue(query, query.contains("mobile=13800001234") && query.contains("temp=bind"));
		assertFalse(binding.findViewById(R.id.tv_get_code).isEnabled());
		AppGraph.http.answer("{\"code\":0}");
		assertTrue(AppGraph.shownTexts().contains("短信已经发送"));
	}

	@Test
	public void phoneBindingBindsTheNumberAndThenShowsItBound() {
		PhoneBindingActivity binding = open(PhoneBindingActivity.class);
		((EditText) binding.findViewById(R.id.et_phone)).setText("13800001234");
		((EditText) binding.findViewById(R.id.et_verify)).setText("5678");
		binding.findViewById(R.id.btn_bottom).performClick();
		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("action=bindPhone"));
		String query = AppGraph.http.lastParams.toQueryString();
		assertTrue(query, query.contains("phone=13800001234") && query.contains("authCode=5678"));

		AppGraph.http.answer("{\"code\":0}");
		assertTrue(AppGraph.shownTexts().contains("绑定成功"));
		assertEquals(View.VISIBLE, binding.findViewById(R.id.ll_has_binding).getVisibility());
		assertEquals("138****1234", text(binding, R.id.tv_number));

		// Opened again, the screen shows the bound number; its button switches to the change form.
		PhoneBindingActivity again = open(PhoneBindingActivity.class);
		assertEquals(View.GONE, again.findViewById(R.id.ll_not_binding).getVisibility());
		assertEquals("138****1234", text(again, R.id.tv_number));
		assertEquals(again.getString(R.string.change_binding), text(again, R.id.btn_bottom));
		again.findViewById(R.id.btn_bottom).performClick();
		assertEquals(View.VISIBLE, again.findViewById(R.id.ll_not_binding).getVisibility());
		assertEquals("", text(again, R.id.et_phone));
		assertFalse(again.findViewById(R.id.btn_bottom).isEnabled());
	}

	@Test
	public void profileEditRefusesAnEmptyNicknameAndSendsANewOne() {
		UserInfo user = loggedIn();
		user.setBid("42");
		user.setNickname("Alice");
		EditMessageaActivity edit = open(EditMessageaActivity.class);
		assertEquals("Alice", text(edit, R.id.tv_name));
		assertEquals("未绑定", text(edit, R.id.tv_phone));
		assertEquals("42", text(edit, R.id.tv_privetix_id));

		confirmNickname(edit, "");
		assertTrue(AppGraph.shownTexts().contains("昵称不能为空"));
		assertEquals(0, AppGraph.http.requestCount);

		confirmNickname(edit, "Bob Two");
		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.endsWith("action=modityInfo&nickname=BobTwo"));
		assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_send_view).getVisibility());
		// While the change is on its way, the other rows wait for it.
		edit.findViewById(R.id.ll_phone).performClick();
		assertTrue(AppGraph.shownTexts().contains("信息修改中,请稍后..."));
		assertNull(shadowOf(edit).getNextStartedActivity());
		AppGraph.http.answer("{\"code\":0,\"nickname\":\"BobTwo\"}");
		assertTrue(AppGraph.shownTexts().contains("修改成功"));
		assertEquals("BobTwo", text(edit, R.id.tv_name));
		assertEquals("BobTwo", user.getNickname());
		assertEquals(View.GONE, edit.findViewById(R.id.ll_send_view).getVisibility());
		edit.findViewById(R.id.ll_phone).performClick();
		assertEquals(PhoneBindingActivity.class.getName(),
				shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void profileChangesStayWhenTheHomeReloadsTheUser() {
		UserInfo user = loggedIn();
		confirmNickname(open(EditMessageaActivity.class), "Bob");
		AppGraph.http.answer("{\"code\":0,\"nickname\":\"Bob\"}");
		ChangePasswordActivity change = open(ChangePasswordActivity.class);
		((EditText) change.findViewById(R.id.et_old_password)).setText("secret0");
		((EditText) change.findViewById(R.id.et_new_password)).setText("secret1");
		((EditText) change.findViewById(R.id.et_again_password)).setText("secret1");
		change.findViewById(R.id.tv_ok).performClick();
		AppGraph.http.answer("{\"code\":0}");
		// back on the home, whose Create tab reloads the user on every resume
		Robolectric.buildActivity(DashboardActivityV2.class).setup();
		assertEquals("Bob", user.getNickname());
		assertEquals("secret1", user.getPassword());
	}

	@Test
	public void profileEditSendsTheChosenGender() {
		UserInfo user = loggedIn();
		user.setGender(0);
		EditMessageaActivity edit = open(EditMessageaActivity.class);
		assertEquals("保密", text(edit, R.id.tv_sex));
		edit.findViewById(R.id.ll_sex).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();

		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.endsWith("action=modityGender&gender=2"));
		AppGraph.http.answer("{\"code\":0}");
		assertTrue(AppGraph.shownTexts().contains("修改成功"));
		assertEquals("女", text(edit, R.id.tv_sex));
		assertEquals(2, user.getGender());
	}

	@Test
	public void profileEditUploadsAGalleryPictureOnceCropped() throws Exception {
		UserInfo user = loggedIn();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		EditMessageaActivity edit = open(EditMessageaActivity.class);
		edit.findViewById(R.id.ll_head).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// The gallery answers with a camera picture; the crop screen gets it and writes its square copy.
		File picture = picture(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_1.png"));
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadowOf(edit).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// its output is shared through the app's file provider, from the external cache folder
		Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		picture(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), output.getLastPathSegment()));
		shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);

		assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.endsWith("action=UploadPortrait"));
		assertTrue(AppGraph.http.lastParams.toQueryString().contains("icon="));
		String uploaded = Uri.fromFile(picture).toString();
		AppGraph.http.answer("{\"code\":0,\"data\":{\"normal\":\"" + uploaded + "\"}}");
		assertTrue(AppGraph.shownTexts().contains("头像修改成功"));
		assertEquals(uploaded, user.getThumb());
	}

	@Test
	public void avatarUploadReplyWithoutDataShowsItsMessage() throws Exception {
		loggedIn();
		EditMessageaActivity edit = open(EditMessageaActivity.class);
		new AvatarUploadCallback(edit).onSuccess(new JSONObject("{\"code\":0,\"msg\":\"上传失败\"}"));
		assertTrue(AppGraph.shownTexts().contains("上传失败"));
		assertFalse(edit.updating);
	}

	private static File picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Taps the nickname row, types the name into its dialog and confirms it. */
	private static void confirmNickname(EditMessageaActivity edit, String name) {
		edit.findViewById(R.id.ll_name).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) dialog.findViewById(R.id.et_name)).setText(name);
		withText(dialog, edit.getString(R.string.yes)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
