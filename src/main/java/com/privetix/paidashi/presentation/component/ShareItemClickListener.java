/*
 * Handles a tap on a share target in ShareView. It ignores fast repeat clicks, and when extraTitle
 * is set it shows that text as a toast instead of sharing. Otherwise it picks the ShareWork to
 * send, then either posts a RequestShareEvent on PrivetixBus or calls the share service directly,
 * depending on AppConstants.outShare.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;
import android.widget.AdapterView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.ClickUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.R;
import com.privetix.protocol.paidashi.data.ShareData;
import com.privetix.protocol.paidashi.event.RequestShareEvent;
import com.privetix.system.beans.shareManager.ShareWork;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareView shareView;

    ShareItemClickListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (shareView.extraTitle != null) {
            ToastUtil.showSuperToastAlt(shareView.packageContext, shareView.extraTitle);
            return;
        }
        ShareView.ShareItem item = (ShareView.ShareItem) shareView.adapter.getItem(position);
        ShareWork share = shareView.shareWork;
        // share_config supplies targetUrl, which decides whether shareWork is sent unchanged, and
        // photoPath, the fallback thumbnail file under the app's files directory.
        JSONObject join = FileUtils.readRawJsonObject(shareView.getContext(), R.raw.share_config);
        try {
            // Three cases: a URL equal to targetUrl, or one of at most one character, sends
            // shareWork as it is; any other URL builds a ShareWork for the chosen target and fills
            // in a missing thumbnail.
            if (shareView.shareWork.url.equals(join.getString("targetUrl"))) {
                share = shareView.shareWork;
            } else if (shareView.shareWork.url.length() > 1) {
                share = shareView.buildShareWork(item.id, shareView.shareWork);
                if (share.thumb == null || share.thumb.isEmpty())
                    share.thumb = new File(shareView.applicationContext.getFilesDir().getAbsolutePath(), join.getString("photoPath")).getAbsolutePath();
            } else
                share = shareView.shareWork;
        } catch (JSONException e) {
            // On a JSON error, share keeps its initial value, shareWork.
            e.printStackTrace();
        }
        if (AppConstants.outShare) {
            // shareType acts as a pending-request marker: while it is non-null, further taps post
            // nothing. It is set to a current-time string that is sent with the event.
            if (shareView.shareType == null) {
                ShareData data = new ShareData(item.id, share.description, share.title, share.url, share.filePath, share.thumb, share.type);
                PrivetixBus.register(shareView);
                shareView.shareType = String.valueOf(System.currentTimeMillis());
                PrivetixBus.post(new RequestShareEvent("shareView", shareView.shareType, data));
            }
        } else {
            shareView.shareManager.share2(shareView.activity, item.id, share, shareView.shareCallback);
        }
    }
}
