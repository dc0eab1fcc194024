package com.privetix.framework.beans.net.impl.okhttpimpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IResponseHandler that parses the body as a JSON object and hands it on with its "code" field.
 * A body that is no JSON object goes to onFailure with code -1.
 */
public abstract class JsonResponseHandle extends StringResponseHandle {

    @Override
    public void onSuccess(String data) {
        JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            onFailure(-1, e.getMessage());
            return;
        }
        onSuccess(json.optInt("code"), json);
    }

    public abstract void onSuccess(int code, JSONObject response);
}
