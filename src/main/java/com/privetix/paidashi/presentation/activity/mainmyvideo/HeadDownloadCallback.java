/*
 * Receives the progress and outcome of one video-head download and shows them on the list item's
 * progress drawable and status text. Cancel, failure and success each set the drawable to full
 * level. Each of them also removes the head's key from the fragment's playedHeadIds set, which
 * UseHeadClickListener checks before starting a download. On success the downloaded path is stored
 * on the head detail, saved through the fragment, and needRefresh is set. On cancel or failure,
 * any partial file at path is deleted.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.util.Log;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.videohead.VideoHeadBean;
import com.privetix.paidashi.application.videohead.VideoHeadDetail;
import com.privetix.paidashi.presentation.component.ProgressView;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.protocol.paidashi.event.BingoEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class HeadDownloadCallback implements DownloadManager {
   final VideoHeadDetail headCallback;

   final VideoHeadBean headItem;

   /**
    * Local target file of the download; it is deleted on cancel or failure so no partial file
    * stays behind.
    */
   final String path;

   final ProgressView progressDrawable;

   final MyVIdeoHeaderFragment fragment;

   final TextView statusText;

   HeadDownloadCallback(MyVIdeoHeaderFragment fragment, String path, ProgressView progressDrawable, TextView statusText, VideoHeadBean headItem, VideoHeadDetail headCallback) {
      this.fragment = fragment;
      this.path = path;
      this.progressDrawable = progressDrawable;
      this.statusText = statusText;
      this.headItem = headItem;
      this.headCallback = headCallback;
   }

   @Override
   public void onCancel(int taskId) {
      File file = new File(this.path);
      if(file.exists()) {
         FileUtils.delete(file);
      }

      // Level 10000 is the top of a Drawable's level range, so the overlay shows as complete; the
      // status text is then hidden (8 is View.GONE).
      this.progressDrawable.setLevel(10000);
      this.statusText.setVisibility(8);
      this.fragment.playedHeadIds.remove(this.headItem.getPrimaryKey());
   }

   @Override
   public void onFailure(int taskId, int errorCode, String message) {
      MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "head_down_fail"));
      Map details = new HashMap();
      // Joins the task id, error code and message into one detail string for the failure event.
      details.put("detail", "code:" + taskId + ",code2:" + errorCode + ",detail:" + message);
      PrivetixBus.post(new BingoEvent("download_head_fail", details));
      this.progressDrawable.setLevel(10000);
      ToastUtil.showSuperToastAlt(this.fragment.getActivity(), "当前无网络连接，请检测网络设置");
      File file = new File(this.path);
      if(file.exists()) {
         FileUtils.delete(file);
      }

      this.statusText.setText("下载失败");
      this.statusText.setVisibility(8);
      this.fragment.playedHeadIds.remove(this.headItem.getPrimaryKey());
   }

   @Override
   public void onProgress(int taskId, long downloaded, long total, int percent) {
      Log.d("MyVIdeoHeaderFragment", "i = " + taskId + ";------i1 = " + percent + ";-------l = " + downloaded + ";-------l1" + total);
      if(this.fragment.taskThrottle.checkElapsed()) {
         this.progressDrawable.setLevel(10000);
      }

      // A zero percent leaves whatever status text is already shown.
      if(percent > 0) {
         this.statusText.setText(percent + "%\n正在下载");
      }

      // Maps percent 0 to 100 onto the 0 to 10000 level range; for example, 45 becomes level 4500.
      this.progressDrawable.setLevel(percent * 100);
   }

   @Override
   public void onSuccess(int taskId) {
      MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "head_down_success"));
      ToastUtil.showSuperToast(this.fragment.getActivity(), "下载完成");
      this.headCallback.setPath(this.path);
      // The path is set before saving so the stored local head points at the downloaded file.
      this.fragment.saveLocalHead(this.headCallback);
      this.progressDrawable.setLevel(10000);
      this.fragment.needRefresh = true;
      this.statusText.setText("下载完成");
      this.statusText.setVisibility(8);
      this.fragment.playedHeadIds.remove(this.headItem.getPrimaryKey());
   }
}
