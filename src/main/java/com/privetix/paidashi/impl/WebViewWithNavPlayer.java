/*
 * Wraps an AbsWebView for a video portal page. The constructor tags the user agent with the app
 * version code and registers the login and signup URL patterns. On API 19 and above it also
 * switches the inner web view to a software layer. URLs on the portal host are rewritten through
 * handlePageFinished, touch handling stops passing events on during wide horizontal drags, and
 * destroy tears the inner web view down once.
 */
package com.privetix.paidashi.impl;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.privetix.framework.utils.RomUtils;
import com.privetix.system.beans.webview.impl.AbsWebView;

public class WebViewWithNavPlayer extends AbsWebView {
    private VelocityTracker velocityTracker;
    private float downRawX, moveRawX;
    private static final int DEFAULT_TIMEOUT = 200;
    private static final int SWIPE_THRESHOLD = 150;

    public WebViewWithNavPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The version code is formatted with %d, so a version code of 72 appends "
        // videoportal/Android/paidashi/paidashi/v(72)".
        appendUserAgent(" " + String.format("videoportal/Android/paidashi/paidashi/v(%d)", RomUtils
                .getVersionCode(context.getApplicationContext())));
        setSuccessUrlPattern("m.videoportal.example/mobile/login.php");
        setFailUrlPattern("m.videoportal.example/mobile/signup.php");
        if (Build.VERSION.SDK_INT >= 19) {
            getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public WebViewWithNavPlayer(Context context) {
        this(context, null, 0);
    }

    public WebViewWithNavPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected String rewriteUrl(String url) {
        // Only URLs containing the host substring get the extra parameters; a null URL and every
        // other URL are returned unchanged.
        if (url != null && url.contains("videoportal.example/")) {
            return handlePageFinished(url);
        }
        return url;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 横向滑动距离超过阈值时不消费事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the baseline against which every later move of the same
                // gesture is measured.
                downRawX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveRawX = event.getRawX();
                int deltaX = (int)(moveRawX - downRawX);
                // Example: a down at raw x 100 and a move at 260 give deltaX 160, which is above
                // 150, so this event skips super and is reported as unhandled. A later move back
                // to 200 (delta 100) reaches super again, and the cast truncates any fractional
                // part.
                if(Math.abs(deltaX) > SWIPE_THRESHOLD) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(event);
    }

    private String handlePageFinished(String url) {
        String newUrl = url;
        // The three parameters are appended in this order through appendQueryParam, each call
        // working on the previous result.
        newUrl = appendQueryParam(newUrl, "top=0");
        newUrl = appendQueryParam(newUrl, "aipaiMobile=1");
        newUrl = appendQueryParam(newUrl, "from=android");
        return newUrl;
    }

    @Override
    public void destroy() {
        // Clients are detached and loading is stopped before the view is removed and destroyed,
        // and webView is set to null so a second call does nothing.
        if (webView != null) {
            getWebView().setWebChromeClient(null);
            getWebView().setWebViewClient(null);
            getWebView().stopLoading();
            this.removeView(webView);
            getWebView().removeAllViews();
            getWebView().destroy();
            webView = null;
            Log.d("@@@@", "webview destroy+++++++++++++++++++++");
        }
    }
}
