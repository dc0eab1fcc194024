package com.privetix.framework.beans.net.impl.okhttpimpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the response body as a JSON object and hands it on with its "code" field.
 * A body that is no JSON object goes to onFailure with code -1.
 */
public abstract class BaseObjectHandler extends BaseBinaryHandler {

    @Override
    public void onBytesSuccess(byte[] bytes) {
        JSONObject json;
        try {
            json = new JSONObject(bytes == null ? "" : new String(bytes));
        } catch (JSONException e) {
            onFailure(-1, e.getMessage());
            return;
        }
        onResponse(json.optInt("code"), json);
    }

    public abstract void onResponse(int code, JSONObject json);
}
