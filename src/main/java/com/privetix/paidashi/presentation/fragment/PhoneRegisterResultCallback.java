package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.support.ToastUtil;

/**
 * Handles send-code outcomes. Only onError and onAccountExists act.
 */
class PhoneRegisterResultCallback implements PhoneRegisterFragment.RegisterCallback {
    final PhoneRegisterSubmitListener submitListener;

    PhoneRegisterResultCallback(PhoneRegisterSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * No action is taken on finish, parse error, HTTP error or an empty account.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onParseError(String message) {

    }

    @Override
    public void onHttpError(String message) {

    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onError(String code, String bid, String msg) {
        // Any reply code other than "6002" means the account is free: the verification code is
        // requested.
        submitListener.fragment.checkAccountExists();
    }

    @Override
    public void onAccountExists(String code, String bid, String msg) {
        // An existing account only shows a toast. Submit is not reset.
        ToastUtil.showSuperToastAlt(submitListener.fragment.context, "账号已存在,请直接登录");
    }
}
