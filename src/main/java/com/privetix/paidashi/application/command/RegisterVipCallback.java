/*
 * Handles the reply to the VIP grant request made through RegGiveRunnable: success marks the
 * runnable's holder as refreshing and queries the VIP status again; failure is only logged.
 */
package com.privetix.paidashi.application.command;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONObject;

class RegisterVipCallback extends ObjectResponseHandler {
  final RegGiveRunnable owner;

  RegisterVipCallback(RegGiveRunnable owner) {
    super();
    this.owner = owner;
  }

  /**
   * 用户注册或赠送VIP服务成功的回调
   */
  @Override protected void onSuccess(JSONObject response) {

       // Set before refreshVipStatus is called, so the flag is already up while the query runs.
       owner.holder.vipRefreshing = true;
				// 赠送成功后，重新查询vip服务状态
				owner.holder.refreshVipStatus();
                Log.d("RegisterBeanImpl", "用户赠送三天黄金vip成功");
  }

  /**
   * 用户注册或赠送VIP服务失败的回调
   */
  @Override protected void onFailure(Throwable error, String errCode, String errMsg) {
       Log.d("RegisterBeanImpl", "新注册的用户赠送三天黄金vip失败" + errCode + errMsg);
  }
}
