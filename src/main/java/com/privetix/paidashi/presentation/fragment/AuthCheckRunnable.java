/*
 * Runs one pending authorization check for a RootNormalFragment. It consumes the fragment's
 * authPending flag and then calls rootHelper.startRecording while the checking flag is raised. On
 * success it posts a statistics event, shows a toast and calls rootListener.onAgree; otherwise it
 * shows a toast that names the app lacking authorization.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.ResourceHelper;
import com.privetix.paidashicore.application.event.StatisticsEvent;

class AuthCheckRunnable implements Runnable {
  final RootNormalFragment fragment;

  AuthCheckRunnable(RootNormalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (this.fragment.authPending) {
      // The flag is cleared before anything else, so a second run for the same request only clears
      // an already false flag and stops.
      this.fragment.authPending = false;
      // checking is also set by RootCloseCheckRunnable; while it is true this run does nothing
      // beyond clearing authPending.
      if (!this.fragment.checking) {
        this.fragment.checking = true;
        this.fragment.rootHelper.startRecording();
        this.fragment.checking = false;
        if (this.fragment.rootHelper.isSessionReady()) {
          MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "other_auth_success"));
          ToastUtil.showSuperToast(this.fragment.context, "授权成功！");
          if (this.fragment.rootListener != null) {
            this.fragment.rootListener.onAgree();
          }
        } else {
          // Reads app_name from the host's resources only when HostEnvironment is attached;
          // otherwise appName starts as null.
          String appName = HostEnvironment.isAttached() ? HostEnvironment.getApplication().getApplicationContext().getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name")) : null;
          if (StringUtils.isEmpty(appName)) {
            // An empty or null host name falls back to this module's own app_name string.
            appName = this.fragment.getString(R.string.app_name);
          }

          ToastUtil.showSuperToastAlt(this.fragment.context, this.fragment.context.getString(R.string.have_no_auth_app, appName));
        }
      }
    }

  }
}
