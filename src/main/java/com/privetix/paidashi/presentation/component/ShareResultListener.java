/*
 * Reports the outcome of a share. Success shows a toast and, on the first success, sets the
 * hasShared flag in the domain store. Failure shows an alternate toast and posts a statistics
 * event with value "99" and a key made of the share title plus a failure suffix.
 */
package com.privetix.paidashi.presentation.component;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.LabelPair;
import com.privetix.system.beans.shareManager.ShareService;

class ShareResultListener implements ShareService.ShareCallback {

    final ShareView shareView;

    ShareResultListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onShareResult(boolean flag) {
        if (flag) {
            ToastUtil.showSuperToast(shareView.packageContext, "分享成功");
        } else {
            ToastUtil.showSuperToastAlt(shareView.packageContext, "分享失败");
            LabelPair label = new LabelPair();
            label.valueText = "99";
            // A null shareWork gives an empty title, so the key is only the suffix.
            label.keyText = (shareView.shareWork != null ? shareView.shareWork.title : "") + "分享失败";
            MvcEventBus.post(new StatisticsEvent("onLoggerEvent", label));
        }
        //首次分享成功后记录标记
        if (flag && !shareView.domainShareService.isHasShared()) {
            shareView.domainShareService.setHasShared(true);
        }
    }
}
