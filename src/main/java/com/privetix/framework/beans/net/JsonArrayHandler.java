package com.privetix.framework.beans.net;

import com.privetix.framework.beans.net.impl.okhttpimpl.BaseJsonHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayHandler extends BaseJsonHandler {
    @Override
    public void onSuccess(String content) {
        try {
            // The status code is always 0 and the headers are always null, because the base
            // callback supplies only the body text.
            onJsonArray(0, null, new JSONArray(content));
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure is reported with code -1 and goes through onFailure, which drops the
            // message text.
            onFailure(-1, "解析JSONArray失败");
        }

    }

    @Override
    public void onFailure(int i, String s) {
        // Only the code reaches the subclass. The message, headers, throwable and response are
        // always passed as null.
        onJsonArrayFailure(i, null, null, null);
    }

    /**
     * Called when the response was parsed into a JSONArray successfully.
     *
     * @param statusCode status code
     * @param headers    the headers, if any
     * @param response   parsed response
     */
    public void onJsonArray(int statusCode, Header[] headers, JSONArray response) {
    }

    /**
     * Called when the request fails, including when the response isn't a valid JSONArray.
     *
     * @param statusCode status code
     * @param headers    the headers, if any
     * @param throwable  the cause, if any
     * @param response   the response, if any
     */
    public void onJsonArrayFailure(int statusCode, Header[] headers, Throwable throwable,
                              JSONArray response) {
    }
}
