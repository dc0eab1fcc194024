/*
 * Opens NewWebViewActivity from a URL or a prepared Bundle, posts a PrivetixVideoIdEvent for a
 * video id, and tests the package name.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.protocol.paidashi.event.PrivetixVideoIdEvent;

public class WebViewHelper {

    public static final void openUrl(Context fromActivity, String url) {
        Intent intent = new Intent(fromActivity, NewWebViewActivity.class);
        intent.putExtra("url", url);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fromActivity.startActivity(intent);
    }

    public static final void openUrl(Context pContext, Bundle bundle) {
        // No flag is added here, so callers should pass an Activity context; Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting from other contexts.
        Intent intent = new Intent(pContext, NewWebViewActivity.class);
        intent.putExtras(bundle);
        pContext.startActivity(intent);
    }

    public static final void openUrl(Fragment fragment, String url, int requestcode) {
        Intent intent = new Intent(fragment.getActivity(), NewWebViewActivity.class);
        intent.putExtra("url", url);
        // The result comes back to the fragment's onActivityResult with requestcode.
        fragment.startActivityForResult(intent, requestcode);
    }


    public static final void openHostUrl(String avid) {
        // Posts the id on PrivetixBus with an empty first field; what opens depends on the handler
        // of that event.
        PrivetixVideoIdEvent evt = new PrivetixVideoIdEvent("", avid);
        PrivetixBus.post(evt);
    }

    public static boolean isPrivetixApp(Context pContext) {
        // A substring match, so any package name containing "com.privetix.android" counts.
        return pContext.getPackageName().contains("com.privetix.android");
    }

}
