/*
 * Options listener whose second option opens LoginActivity from the given fragment; the first and
 * third options do nothing.
 */
package com.privetix.paidashi.common.stats;

import android.app.Fragment;

import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.component.OptionsView.OptionsListener;

final class LoginFragmentCallbackB implements OptionsListener {
    final Fragment fragment;

    LoginFragmentCallbackB(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstOption() {
    }

    /**
     * The start goes through ActivityNavigator, using the fragment passed in at construction.
     */
    @Override
    public void onSecondOption() {
        ActivityNavigator.startFromFragment(fragment, LoginActivity.class);
    }

    @Override
    public void onThirdOption() {
    }
}
