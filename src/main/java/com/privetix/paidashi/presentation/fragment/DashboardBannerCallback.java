/*
 * Handles the dashboard banner response. When the fragment's sale text view exists and the JSON
 * reply carries code 0 with a data.wag_deliver object, it shows that object's title as
 * gradient-filled text and attaches a BannerLinkClickListener that opens its url. Any other reply,
 * and any transport failure, leaves the banner as it was.
 */
package com.privetix.paidashi.presentation.fragment;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONObject;

class DashboardBannerCallback extends ObjectResponseHandler{
        final DashboardFragment fragment;

        DashboardBannerCallback(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected void onSuccess(JSONObject jsonObject) {
            // A null saleText means the fragment has no bound view, so the whole reply is dropped.
            if (fragment.saleText != null) {
                int code = jsonObject.optInt("code");
                if (code == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        JSONObject wagDeliverJson = data.optJSONObject("wag_deliver");
                        if (wagDeliverJson != null) {
                            // optString returns an empty string rather than null for a missing
                            // key, so setText and the listener never receive null.
                            String title = wagDeliverJson.optString("title");
                            String url = wagDeliverJson.optString("url");
                            fragment.saleText.setText(title);
                            // The gradient is built after setText so its width is measured from
                            // the new title. For example, a title 200 px wide puts the middle stop
                            // at x=100, and CLAMP keeps the end color past x=200.
                            LinearGradient mLinearGradient = new LinearGradient(
                                    0,
                                    0,
                                    fragment.saleText.getPaint().measureText(fragment.saleText.getText().toString()),
                                    0,
                                    new int[]{
                                            Color.parseColor("#ff6d00"),
                                            Color.parseColor("#fff700"),
                                            Color.parseColor("#ff6d00")
                                    }, new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
                            // The shader goes on the view's own paint, so it applies to every
                            // later draw of this text.
                            fragment.saleText.getPaint().setShader(mLinearGradient);
                            fragment.saleText.setOnClickListener(new BannerLinkClickListener(DashboardBannerCallback.this, url));
                        }
                    }
                }
            }
        }

        /**
         * Failures are ignored; the previous banner text and listener stay in place.
         */
        @Override
        protected void onFailure(Throwable throwable, String s, String s1) {
        }
    }
