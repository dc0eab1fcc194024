/*
 * Parses the banner response into the dashboard's parallel image and link lists, then has the
 * dashboard build its banner.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerResponseCallback extends ObjectResponseHandler {

    BannerResponseCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(JSONObject jsonObject) {
        // Only code 0 counts as success; any other code leaves the previous lists and banner
        // untouched.
        if (jsonObject.optInt("code") == 0) {
            // Both lists are replaced before parsing, so index i in bannerUrls and index i in
            // hintList describe the same banner.
            activity.bannerUrls = new ArrayList<String>();
            activity.hintList = new ArrayList<String>();
            JSONArray array = jsonObject.optJSONArray("data");
            // With no data array the lists stay empty and setupBanner is not called.
            if (array == null) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // A non-object entry is skipped in both lists at once, keeping them aligned;
                // missing fields add empty strings through optString.
                if (object == null) {
                    continue;
                }
                activity.bannerUrls.add(object.optString("img"));
                activity.hintList.add(object.optString("url"));
            }
            activity.setupBanner();
        }
    }

    @Override
    protected void onFailure(Throwable throwable, String s, String s1) {
    }

    final DashboardActivity activity;
}
