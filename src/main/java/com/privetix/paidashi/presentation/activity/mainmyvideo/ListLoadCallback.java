/*
 * Tracks the download of the head-video list for the fragment. Cancel, failure and success each
 * clear isDownloadingHead. Cancel and failure delete any partial file at path. Success parses the
 * list with VideoHeadXml and refreshes the adapter. The error layout changes only when no list has
 * loaded yet on failure, or while the layout is already visible.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.videohead.VideoHeadXml;

import java.io.File;
import java.util.ArrayList;

class ListLoadCallback implements DownloadManager {
   final MyVIdeoHeaderFragment fragment;

   final String path;

   ListLoadCallback(MyVIdeoHeaderFragment fragment, String path) {
      this.fragment = fragment;
      this.path = path;
   }

   @Override
   public void onCancel(int taskId) {
      this.fragment.isDownloadingHead = false;
      File file = new File(this.path);
      if(file.exists()) {
         FileUtils.delete(file);
      }

   }

   @Override
   public void onFailure(int taskId, int errorCode, String message) {
      this.fragment.isDownloadingHead = false;
      File file = new File(this.path);
      if(file.exists()) {
         FileUtils.delete(file);
      }

      // A failure after a list has already loaded keeps the existing list on screen and shows no
      // error.
      if(this.fragment.headVideoList == null) {
         this.fragment.errorLayout.setVisibility(0);
         this.fragment.refreshTipView.setText("网络异常,点击重新加载!");
      }

   }

   @Override
   public void onProgress(int taskId, long downloaded, long total, int percent) {
      if(this.fragment.errorLayout.getVisibility() == 0) {
         this.fragment.refreshTipView.setText("加载中...");
      }

   }

   @Override
   public void onSuccess(int taskId) {
      this.fragment.isDownloadingHead = false;
      this.fragment.headVideoList = VideoHeadXml.parseHeadVideos();
      // A null parse result is replaced by an empty list, so the size checks below and the adapter
      // always get a list.
      if(this.fragment.headVideoList == null) {
         this.fragment.headVideoList = new ArrayList();
      }
      this.fragment.headAdapter.notifyDataSetChanged();

      // 0 is View.VISIBLE and 8 is View.GONE; an empty result leaves the error layout visible with
      // a retry hint.
      if(this.fragment.errorLayout.getVisibility() == 0 && this.fragment.headVideoList.size() > 0) {
         this.fragment.refreshTipView.setText("加载完成,正在刷新界面...");
         this.fragment.errorLayout.setVisibility(8);
      } else if(this.fragment.errorLayout.getVisibility() == 0 && this.fragment.headVideoList.size() == 0) {
         this.fragment.refreshTipView.setText("加载失败,点击重新加载!");
      }

   }
}
