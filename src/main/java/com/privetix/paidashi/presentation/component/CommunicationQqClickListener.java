/*
 * Opens a QQ chat through a view intent when QQ is installed, and otherwise shows a toast asking
 * the user to install it. In both cases the CommunicationView's listener, if one is set, is then
 * told that a choice was made.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privetix.framework.support.ToastUtil;

class CommunicationQqClickListener implements View.OnClickListener {
    final CommunicationView communicationView;

    CommunicationQqClickListener(CommunicationView communicationView) {
        this.communicationView = communicationView;
    }

    @Override
    public void onClick(View v) {
        if (communicationView.isQqInstalled(communicationView.getContext())) {
            //跳转到QQ：uin就是这个QQ号
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=12345678";


            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // The flag is needed because the view's context may not be an activity, and starting
            // an activity from a non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            communicationView.getContext().startActivity(intent);
        } else {
            ToastUtil.showSuperToastAlt(communicationView.getContext(), "请先安装QQ");
        }
        if (communicationView.listener != null) {
            communicationView.listener.onChosen();
        }
    }
}
