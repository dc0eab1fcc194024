package com.privetix.paidashi.presentation.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.WebViewLauncher;

/**
 * Clickable fans count: it opens the user's relation page (follows and fans), like
 * MySpaceRelationSpan, and is drawn the same way.
 */
class MySpaceFansSpan extends ClickableSpan {
    final MySpaceFragment fragment;

    MySpaceFansSpan(MySpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WebViewLauncher.openWebViewForResult(fragment,
                String.format("http://m.video-site.example/mobile/home_action-relation_bid-%s.html", fragment.userInfo.getBid()), 0);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(fragment.getResources().getColor(R.color.white));
    }
}
