package com.privetix.paidashi;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.protocol.paidashi.event.VipPromotionEvent;

import org.json.JSONObject;

/**
 * Applies the ad config reply: bannerAdType comes from the reply's bannerAdType, and the VIP promotion flag
 * comes from vipPromotion.
 */
class AdConfigCallback extends ObjectResponseHandler {
    final PaidashiApp outer;

    AdConfigCallback(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    protected void onSuccess(JSONObject object) {
        Log.d("AppMain", object.toString());
        // Only code 0 with a data object counts as success. Any other reply goes through
        // onFailure, which resets bannerAdType to 0.
        if (object != null && object.optInt("code") == 0) {
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                outer.bannerAdType = data.optInt("bannerAdType");
                // optInt reads a missing key as 0, so an absent vipPromotion turns promotion off
                // and posts no event.
                AppConstants.vipPromotion = data.optInt("vipPromotion") == 1;
                if (AppConstants.vipPromotion) {
                    MvcEventBus.post(new VipPromotionEvent());
                }
            } else {
                onFailure(null, null, null);
            }
        } else {
            onFailure(null, null, null);

        }
    }

    @Override
    protected void onFailure(Throwable throwable, String errorString, String s1) {
        // 0 is the fallback bannerAdType for every failed or unusable reply.
        outer.bannerAdType = 0;
        Log.e("adShowType", "onFail" + errorString + s1);
    }
}
