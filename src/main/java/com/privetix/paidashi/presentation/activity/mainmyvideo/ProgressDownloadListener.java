package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.videohead.VideoHeadDetail;
import com.privetix.paidashi.presentation.component.ProgressView;

import java.io.File;

/**
 * Drives the progress UI for a header-clip download started from a grid tile. It holds the tile's
 * ProgressView drawable and a status TextView, and each download callback updates both. Success
 * stores the file path on the item, saves it and marks the fragment as loaded. Cancel and failure
 * delete the partial file. Each end state sets the drawable to full level, stops its animation and
 * hides the status text.
 */
class ProgressDownloadListener implements DownloadManager {

    final SelectHeaderFragment fragment;
    final String filePath;
    final ProgressView progressBar;
    final TextView statusText;
    final VideoHeadDetail item;

    ProgressDownloadListener(SelectHeaderFragment fragment, String filePath,
                             ProgressView progressBar, TextView statusText, VideoHeadDetail item) {

        this.fragment = fragment;
        this.filePath = filePath;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.item = item;
    }

    @Override
    public void onCancel(int i) {
        File file = new File(filePath);
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
        // Level 10000 is the top of the Android drawable level range, so the indicator shows as
        // complete even when the download is cancelled.
        progressBar.setLevel(10000);
        progressBar.setRunning(false);
        statusText.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int i) {
        ToastUtil.showSuperToast(fragment.getActivity(), "下载完成");
        // The item's path is set before saveHead, so the stored header points at the new file.
        item.setPath(filePath);
        fragment.saveHead(item);
        progressBar.setLevel(10000);
        progressBar.setRunning(false);
        // This flag on the fragment records that a header clip finished downloading.
        fragment.loaded = true;
        statusText.setText("下载完成");
        // The text is set and then hidden at once, so the completion text is not left showing on
        // the tile.
        statusText.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int i, long l, long l1, int i1) {
        Log.d("SelectHeaderFragment", "i = " + i + ";------i1 = " + i1 + ";-------l" +
                " = " + l + ";-------l1" + l1);
        // The text is only updated once progress passes zero; at 0 the previous text stays.
        if (i1 > 0) {
            statusText.setText(i1 + "%\n正在下载");
        }
        // The percentage is scaled to the drawable's 0 to 10000 level range; for example, 45
        // becomes level 4500 and 100 becomes 10000.
        progressBar.setLevel(i1 * 100);
    }

    @Override
    public void onFailure(int i, int i1, String s) {
        ToastUtil.showSuperToast(fragment.getActivity(), "下载失败");
        File file = new File(filePath);
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
        // The indicator is put into the same finished state as on success, so the tile does not
        // stay in a running animation after an error.
        progressBar.setLevel(10000);
        progressBar.setRunning(false);
        statusText.setText("下载失败");
        statusText.setVisibility(View.GONE);
    }
}
