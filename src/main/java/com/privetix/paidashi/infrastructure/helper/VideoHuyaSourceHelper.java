/*
 * Turns a numeric video id into a high and a low playback URL. getHuyaSourceUrl asks VideoApi for
 * the playback list and keeps the non-empty URLs, and getFinallyHuyaVideoUrl picks two of them and
 * reports them through OnGetFinallyVideoUrlCallback. Both steps treat a null or empty result as
 * failure, and each listener call is skipped when its listener is null.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.text.TextUtils;

import com.duowan.vhuya.model.VideoPlaybackUrlModel;
import com.duowan.vhuya.video.VideoApi;

import java.util.ArrayList;
import java.util.List;

public class VideoHuyaSourceHelper {

    private static void getHuyaSourceUrl(int hyId, final OnGetHuyaUrlListener listener) {
        // The id is sent as its decimal string; the result comes back through the Vid2UrlListener
        // callback.
        VideoApi.getInstance().getVideoPlayback(hyId+"", new VideoApi.Vid2UrlListener() {
            @Override
            public void callback(List<VideoPlaybackUrlModel> modelList) {
                if (modelList != null && modelList.size() > 0) {
                    List<String> sourceUrlList = new ArrayList<String>();

                    for (VideoPlaybackUrlModel model : modelList) {
                        if (model != null && !TextUtils.isEmpty(model.getUrl())) {
                            sourceUrlList.add(model.getUrl());
                        }
                    }

                    // Fails when the list had entries but none with a usable URL, for example when
                    // every model is null.
                    if (sourceUrlList.size() > 0) {
                        if (listener != null) {
                            listener.onSuccess(sourceUrlList);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail();
                        }
                    }

                } else {
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }
        });
    }


    public static void getFinallyHuyaVideoUrl(int hyId, final OnGetFinallyVideoUrlCallback callback) {

        getHuyaSourceUrl(hyId, new OnGetHuyaUrlListener() {
            @Override
            public void onSuccess(List<String> sourceUrls) {
                if (sourceUrls != null && sourceUrls.size() > 0) {
                    int allSize = sourceUrls.size();

                    String finallyHighUrl = "";
                    String finallyLowUrl = "";
                    // The last URL is taken as high and the one before it as low; with one URL
                    // both are the same. Example: [a, b, c] gives high c and low b.
                    if (allSize == 1) {
                        finallyHighUrl = sourceUrls.get(0);
                        finallyLowUrl = finallyHighUrl;
                    } else {
                        finallyHighUrl = sourceUrls.get(allSize - 1);
                        finallyLowUrl = sourceUrls.get(allSize - 2);
                    }

                    if (callback != null) {
                        callback.onFinish(finallyHighUrl, finallyLowUrl, true);
                    }

                } else {
                    if (callback != null) {
                        // Failure is reported as two empty strings with success false.
                        callback.onFinish("", "", false);
                    }
                }
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFinish("", "", false);
                }
            }
        });
    }



    /**
     * Forces the last character to z: "abc" becomes "abz", "xyz" stays as is, and an empty or null
     * input gives an empty string.
     */
    private static String handlePrivetixSourceDownloadUrl(String sourceUrl) {
        String finallyUrl = "";
        if (!TextUtils.isEmpty(sourceUrl)) {
            finallyUrl = sourceUrl;

            String aStr = finallyUrl.substring(0, finallyUrl.length() - 1);
            String bStr = finallyUrl.substring(finallyUrl.length() - 1, finallyUrl.length());

            if (!"z".equals(bStr)) {
                finallyUrl = aStr + "z";
            }
        }

        return finallyUrl;
    }

    interface OnGetHuyaUrlListener {
        void onSuccess(List<String> sourceUrl);
        void onFail();
    }

    public interface OnGetFinallyDownloadUrlCallback {
        void onFinish(String downloadUrl);
        void onFail();
    }


    public interface OnGetFinallyVideoUrlCallback {
        void onFinish(String finallyHighUrl, String finallyLowUrl , boolean success);
    }
}
