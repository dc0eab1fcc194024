/*
 * Parses a string response into a JSONArray and passes it to the three-argument onSuccess with
 * status 0 and no headers. Parse errors and transport failures both end in the four-argument
 * onFailure, which receives only the status code.
 */
package com.privetix.framework.beans.net;

import com.privetix.framework.beans.net.impl.okhttpimpl.StringResponseHandle;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * OkHttp中，解析String为JSONArray类型
 */
public class HttpJsonResponseHandler extends StringResponseHandle {

    @Override
    public void onSuccess(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            onSuccess(0, null, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            // This routes through the overridden two-argument onFailure, so subclasses see status
            // -1 and the message is dropped.
            onFailure(-1, "解析JSONArray失败");
        }
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        onFailure(statusCode, null, null, null);
    }


    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
    }
}
