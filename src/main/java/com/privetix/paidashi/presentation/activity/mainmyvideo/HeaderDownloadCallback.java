/*
 * Download callback for the header fragment's head XML, which is stored at path. Cancel and
 * failure both delete any partial file left at path. Success reloads the header only when the
 * downloaded version is newer than the fragment's local one.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.application.videohead.VideoHeadXml;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;

import java.io.File;

class HeaderDownloadCallback implements DownloadManager {
    final MyVIdeoHeaderFragment fragment;
    final String path;

    HeaderDownloadCallback(MyVIdeoHeaderFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onCancel(int i) {
        final File file = new File(path);
        if (file.exists()) {
            FileUtils.delete(file);

        }
    }

    @Override
    public void onProgress(int i, long l, long l1, int i2) {
    }

    @Override
    public void onSuccess(int i) {
        // The head version read back from the downloaded XML.
        int remoteVersion = VideoHeadXml.readHeadVersion();

        // Only a strictly newer version reloads. An equal or older remote version, for example 3
        // against a local 3, leaves the shown header as it is.
        if (fragment.localHeadVersion < remoteVersion) {
            fragment.loadHeadXml();
        }
    }

    @Override
    public void onFailure(int i, int i2, String s) {
        ToastUtil.showSuperToastAlt(fragment.getActivity(), "当前无网络连接，请检测网络设置");
        final File file = new File(path);
        if (file.exists()) {
            FileUtils.delete(file);

        }
        // The error layout is shown only when there is no header list to fall back on, whether
        // null or empty. Otherwise the earlier list stays visible after the toast.
        if (fragment.headVideoList == null || fragment.headVideoList.size() == 0) {
            fragment.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
