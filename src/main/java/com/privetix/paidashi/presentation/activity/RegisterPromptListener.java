/*
 * Opens the registration screen when the scrolling registration tip is tapped, but only for a user
 * who is not logged in.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.presentation.component.ScrollTextView;

class RegisterPromptListener implements ScrollTextView.OnItemClickListener {

    RegisterPromptListener(NoticeResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick() {
        if (!parent.activity.userBean.isLoggedIn()) {
            // With the outLogin flag set, the tap does nothing even for a logged-out user.
            if (AppConstants.outLogin) {
                return;
            }
            Bundle bundle = new Bundle();
            // The target gets a type extra of "phone" through a bundle; setClassName names the
            // same class the Intent was built with.
            bundle.putString("type", "phone");
            Intent intent = new Intent(parent.activity, RegisterActivity.class);
            intent.putExtras(bundle);
            intent.setClassName(parent.activity, RegisterActivity.class.getName());
            parent.activity.startActivity(intent);
        }
    }

    final NoticeResponseCallback parent;
}
