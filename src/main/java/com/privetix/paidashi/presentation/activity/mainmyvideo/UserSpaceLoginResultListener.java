/*
 * Handles the logout response: on success it refreshes user info and starts login, and otherwise
 * it shows an error toast on the fragment's activity.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;

class UserSpaceLoginResultListener implements ResponseCallback {
    final LogoutConfirmCallback holder;
    UserSpaceLoginResultListener(LogoutConfirmCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Response2 loginResponse) {
        if (loginResponse.getState().isSuccess()) {
            holder.fragment.refreshUserInfo();
            holder.fragment.startLogin();
        } else {
            ToastUtil.showSuperToastAlt(holder.fragment.getActivity(), "登出错误");
        }
        // The loading indicator is dismissed on both paths, after the toast or after the login
        // start.
        holder.fragment.dismissLoading();
    }
}
