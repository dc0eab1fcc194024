/*
 * Confirm handler that posts the app exit event and resets the UserNormalStart flag to 0 in the
 * "appData" preferences, then returns the default result.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.SharedPreferences;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.AppEvent;

class UserSpaceLogoutHandler extends DialogListenerAdapter {
    final UserSpaceFragment fragment;
    UserSpaceLogoutHandler(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        MvcEventBus.post(new AppEvent("AppEvent_exit"));
        SharedPreferences sp = fragment.getActivity().getSharedPreferences("appData", 0);
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // the exit event is posted before this write.
        sp.edit().putInt("UserNormalStart", 0).apply();
        return super.onYes(dialog);
    }
}
