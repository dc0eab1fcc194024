/*
 * Result handler for the account check made before sending a code: onSuccessWithData refuses the
 * number with a toast saying it is already bound, and onFailureWithData triggers sendVerifyCode.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ToastUtil;

class PhoneBindingSmsCallback implements PhoneBindingActivity.ResultCallback {
    final PhoneBindingSendCodeClickListener sendCodeListener;

    PhoneBindingSmsCallback(PhoneBindingSendCodeClickListener listener) {
        this.sendCodeListener = listener;
    }

    /**
     * Transport failure, plain success and cancel are all ignored, so no code is sent in those
     * cases.
     */
    @Override
    public void onFailure(String responseBody) {
    }

    @Override
    public void onSuccess(String responseBody) {
    }

    @Override
    public void onFailureWithData(String code, String bid, String msg) {
        this.sendCodeListener.owner.sendVerifyCode();
    }

    @Override
    public void onSuccessWithData(String code, String bid, String msg) {
        ToastUtil.showSuperToastAlt(this.sendCodeListener.owner.context, "该手机号已绑定");
    }

    @Override
    public void onCancel() {
    }
}
