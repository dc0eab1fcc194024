/*
 * Options listener that opens LoginActivity via ActivityNavigator when the second option is
 * chosen; the first and third options do nothing.
 */
package com.privetix.paidashi.common.stats;

import android.app.Activity;

import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.component.OptionsView;

/**
 * 登录回调处理器
 * <br/>
 * <pre>
 *   第二个选项跳转到登录页
 * </pre>
 */
final class LoginRedirectCallback implements OptionsView.OptionsListener {

     final Activity activity;

    LoginRedirectCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption() {

    }

    @Override
    public void onSecondOption() {
        // Uses the Activity given at construction as the starting context.
        ActivityNavigator.startActivity(activity, LoginActivity.class);
    }

    @Override
    public void onThirdOption() {

    }
}
