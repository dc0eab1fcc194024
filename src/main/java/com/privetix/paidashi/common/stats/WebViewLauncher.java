/*
 * Static helpers that open NewWebViewActivity from a Context or a Fragment, passing a URL under
 * "url", an optional "title", or a caller-built Bundle. They also post a video ID on PrivetixBus
 * and test the package name.
 */
package com.privetix.paidashi.common.stats;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.protocol.paidashi.event.PrivetixVideoIdEvent;

public class WebViewLauncher {

    /**
     * 启动内置 WebView
     */
    public static final void openWebView(Context context, String url) {
        Intent intent = new Intent(context, NewWebViewActivity.class);
        intent.putExtra("url", url);
        // NEW_TASK lets a non-Activity Context, such as the application, start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final void openWebViewWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, NewWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * No NEW_TASK flag is set here, so passing a non-Activity Context can fail to start the
     * activity.
     */
    public static final void openWebViewWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NewWebViewActivity.class);
        // The Bundle's keys are passed through unchanged, so the caller decides whether "url" or
        // "title" is present.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static final void openWebViewFromFragment(Fragment fragment, Bundle bundle) {
        Intent intent = new Intent(fragment.getActivity(), NewWebViewActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    public static final void openWebViewForResult(Fragment fragment, String url, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), NewWebViewActivity.class);
        intent.putExtra("url", url);
        // The result comes back to the fragment's onActivityResult with requestCode; adding
        // NEW_TASK here would stop the result from being delivered.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 全局事件总线发送视频ID
     */
    public static final void postVideoId(String videoId) {
        // The first event argument is always an empty string; only the video ID varies.
        PrivetixBus.post(new PrivetixVideoIdEvent("", videoId));
    }

    public static boolean isPrivetixApp(Context context) {
        String packageName = context.getPackageName();
        // Substring test, so any package name that contains this text, including longer ones,
        // counts as a match.
        return packageName.contains("com.privetix.android");
    }
}
