/*
 * Linear layout that inflates the VIP notification layout into itself and keeps its tips text,
 * function text and knowIcon. Click listeners are attached straight to the function text and
 * knowIcon. The getters return those same child views, so callers can restyle them directly.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.paidashi.R;

public class VipNotificationView extends LinearLayout {

    private TextView functionText;
    private ImageView knowIcon;
    private TextView tipsText;

    public VipNotificationView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.notification_need_vip, this);

        tipsText = (TextView) findViewById(R.id.tv_tips);
        functionText = (TextView) findViewById(R.id.tv_function);
        knowIcon = (ImageView) findViewById(R.id.iv_i_know);
    }

    /**
     * Requires the layout to contain tv_function; setTips, by contrast, tolerates a missing text
     * view.
     */
    public void setFunctionClickListener(View.OnClickListener listener) {
        functionText.setOnClickListener(listener);
    }

    public void setKnowClickListener(View.OnClickListener listener) {
        knowIcon.setOnClickListener(listener);
    }

    public void setTips(String msg) {
        if (tipsText != null) {
            tipsText.setText(msg);
        }
    }

    public TextView getFunctionText() {
        return functionText;
    }

    public ImageView getKnowIcon() {
        return knowIcon;
    }

}
