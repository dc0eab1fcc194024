/*
 * Password change screen. onInjectView finds the fields, attaches the submit listener and shows
 * the old-password field only for auto-login users. validateInput and submitPassword are called
 * from outside this class. Submission hashes the entries into a GET query and hands the plain new
 * password to ChangePasswordCallback.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.crypto.SignUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashicore.bean.UserInfo;

import javax.inject.Inject;

public class ChangePasswordActivity extends InjectingActivity {
	@Inject DialogBuilder dialogBuilder;
	@Inject SimpleHttpClient httpClient;
	private TextView confirmView;
	private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	private boolean oldPasswordRequired = true;
    @Inject
    public UserInfo userInfo;
    @Inject HttpParamsFactory networkService;
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
	}

	@Override public void onInjectView(View contentView) {
		super.onInjectView(contentView);
		confirmView = ((TextView) contentView.findViewById(R.id.tv_ok));
		oldPasswordEdit = ((EditText) contentView.findViewById(R.id.et_old_password));
		newPasswordEdit = ((EditText) contentView.findViewById(R.id.et_new_password));
		confirmPasswordEdit = ((EditText) contentView.findViewById(R.id.et_again_password));
		confirmView.setOnClickListener(new ChangePasswordSubmitListener(this));
        // validateInput requires the old password only when this field is visible.
        if(userInfo.isAutoLogin()){
            oldPasswordEdit.setVisibility(View.VISIBLE);
        }else {
            oldPasswordEdit.setVisibility(View.GONE);
        }
	}

	/**
	 * Both newPassword and newPassword2 carry the lowercase digest of the new password.
	 * oldPassword carries the digest of the old field's text, which is sent even when that field
	 * is hidden.
	 */
	final void submitPassword() {
		String oldPassword = oldPasswordEdit.getText().toString();
		String newPassword = newPasswordEdit.getText().toString();
		String md5Password = SignUtils.digest(newPassword.getBytes()).toLowerCase();
		String tempOldPassword = SignUtils.digest(newPassword.getBytes()).toLowerCase();
		String tempNewPassword = SignUtils.digest(oldPassword.getBytes()).toLowerCase();
		String url = "http://m.recorder.example/mobile/apps/password.php?" +
				"action=modifyPasswordSelf&newPassword=" + md5Password
				+ "&newPassword2=" + tempOldPassword
				+ "&oldPassword="
				+ tempNewPassword;

		// Asynchronous. The callback also receives the plain new password.
		httpClient.getAsyncWithParams(url,null,
				new ChangePasswordCallback(this, newPassword));
	}

	/**
	 * Shows a toast and returns false on failure. Empty checks come before the match check.
	 * Example: new "abc" and confirm "abd" are both non-empty but differ, so the mismatch toast
	 * shows and the result is false.
	 */
	final boolean validateInput() {
		String oldPassword = oldPasswordEdit.getText().toString();
		String newPassword = newPasswordEdit.getText().toString();
		String confirmPassword = confirmPasswordEdit.getText().toString();
		if(TextUtils.isEmpty(newPassword)||TextUtils.isEmpty(confirmPassword)
				||(oldPasswordEdit.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(oldPassword))){
			ToastUtil.showSuperToastAlt(ChangePasswordActivity.this,"输入内容不能为空");
		}else if (!newPassword.equals(confirmPassword)) {
			ToastUtil.showSuperToastAlt(ChangePasswordActivity.this, "两次密码输入不一致");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Injects this class's fields, including userInfo, which onInjectView dereferences.
	 */
	@Override public void inject(Object dependencyInjector) {
		component.inject(this);
		super.inject(dependencyInjector);
	}
}
