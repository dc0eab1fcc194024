package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.root.auth.AuthResultListener;
import com.privetix.paidashicore.config.ErrorCodes;

/**
 * Ends a root request: every result hides the loading state and clears requesting.
 */
class RootNormalAuthCallback implements AuthResultListener {
  final RootNormalFragment fragment;

  RootNormalAuthCallback(RootNormalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAuthResult(int result) {
    this.fragment.hideLoading();
    this.fragment.requesting = false;
    // The recorder's "no root solution" code (CODE_3) also shows a toast saying automatic
    // permission failed and asking the user to try method 1.
    if (result == ErrorCodes.CODE_3) {
      ToastUtil.showSuperToastAlt(this.fragment.context, "无法用自动获取权限，请尝试方法1授权");
    }

  }
}
