package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.download.FileDownloader;

import org.json.JSONObject;

/**
 * Handles the server reply to the floating-info request made by FloatInfoClickListener. When the
 * JSON holds a "data" entry, it reads that entry as a download URL. It then downloads the file to
 * a fixed path on external storage, using the activity reached through the listener.
 */
class ApkDownloadCallback extends ObjectResponseHandler {
    final FloatInfoClickListener clickListener;

    ApkDownloadCallback(FloatInfoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onSuccess(JSONObject object) {
        if (object.has("data")) {
            // The has() check above makes sure optString returns the entry's value and not its
            // empty default.
            final String url = object.optString("data");
            new FileDownloader(clickListener.listHolder.fragment.getActivity()).downloadCached
                    (url, "/sdcard/paimaster/download/mcpt.apk"
                            , true, "MC联机平台", null);
        }

    }

    @Override
    protected void onFailure(Throwable error, String content, String msg) {

    }
}
