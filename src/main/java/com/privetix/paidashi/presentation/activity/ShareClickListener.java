/*
 * Handles share taps in PublishActivityV3. A shareable work becomes a ShareEntity and, when
 * outside sharing is on, is posted to PrivetixBus as a share request; otherwise a republish toast
 * is shown.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.utils.ClickUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.protocol.paidashi.data.ShareData;
import com.privetix.protocol.paidashi.event.RequestShareEvent;

class ShareClickListener implements View.OnClickListener {
  final PublishActivityV3 activity;

  ShareClickListener(PublishActivityV3 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Repeated taps inside ClickUtils' fast-click window are ignored.
    if (ClickUtils.isFastClick()) return;
    int state = activity.work.getState();
    // cancelled (6) and failed (5, 261) works have to be republished before they can be shared
    if (state != 6 && (state & 0xff) != 5) {
      ShareEntity shareEntity = new ShareEntity();
      shareEntity.fillFrom(activity, activity.work);
      // When AppConstants.outShare is false, the filled entity is dropped and the tap has no
      // visible effect.
      if (AppConstants.outShare) {
        ShareData shareData =
            new ShareData(
                0,
                shareEntity.description,
                shareEntity.title,
                shareEntity.url,
                shareEntity.filePath,
                shareEntity.thumb,
                shareEntity.type);
        // The current time in milliseconds is stored on activity.shareUrl and also sent with the
        // event.
        activity.shareUrl = String.valueOf(System.currentTimeMillis());
        PrivetixBus.post(new RequestShareEvent("shareView", activity.shareUrl,
            shareData));
      }
    } else {
      String type;
      // Media type 1 picks the video label, and every other value picks the photo label.
      if (activity.work.getMediaType() == 1) {
        type = activity.getString(R.string.video);
      } else {
        type = activity.getString(R.string.photo);
      }
      ToastUtil.showSuperToastAlt(
          activity.getPackageContext(), activity.getString(R.string.please_republish_then_share, type));
    }
  }
}
