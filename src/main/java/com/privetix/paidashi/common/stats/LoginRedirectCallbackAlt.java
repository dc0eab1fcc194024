/*
 * Options listener that behaves like LoginRedirectCallback: the second option starts LoginActivity
 * from the held Activity, and the other two options are ignored.
 */
package com.privetix.paidashi.common.stats;

import android.app.Activity;

import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.component.OptionsView;

final class LoginRedirectCallbackAlt implements OptionsView.OptionsListener {

     final Activity activity;

    LoginRedirectCallbackAlt(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption() {

    }

    @Override
    public void onSecondOption() {
        ActivityNavigator.startActivity(activity, LoginActivity.class);
    }

    @Override
    public void onThirdOption() {

    }
}
