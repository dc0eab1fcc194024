/*
 * Click handler that opens RegisterActivity for a result from MySpaceFragment, passing type
 * "phone" in the extras and 100 as the request code.
 */
package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.RegisterActivity;

class MySpaceRegisterClickListener implements View.OnClickListener {
        final MySpaceFragment fragment;

        MySpaceRegisterClickListener(MySpaceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // A new Bundle is built for each tap, so no extras carry over between clicks.
            Bundle bundle = new Bundle();
            bundle.putString("type", "phone");
            ActivityNavigator.startFromFragmentForResult(fragment, RegisterActivity.class, bundle, 100);

        }
    }
