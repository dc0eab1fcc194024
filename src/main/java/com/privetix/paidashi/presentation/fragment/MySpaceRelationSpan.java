package com.privetix.paidashi.presentation.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.WebViewLauncher;

/**
 * Clickable text that opens the user's relation page. The bid from userInfo fills the %s in the
 * URL.
 */
class MySpaceRelationSpan extends ClickableSpan {
    final MySpaceFragment fragment;

    MySpaceRelationSpan(MySpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WebViewLauncher.openWebViewForResult(fragment,
                String.format("http://m.video-site.example/mobile/home_action-relation_bid-%s.html", fragment.userInfo.getBid()), 0);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link color and underline, so both overrides below must come
        // after it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);//去除下划线
        ds.setColor(fragment.getResources().getColor(R.color.white));
    }
}
