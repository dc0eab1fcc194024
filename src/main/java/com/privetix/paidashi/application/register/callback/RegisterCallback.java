/*
 * Receives the outcome of a RegisterApi call: a JSON reply, raw image bytes, or an error number
 * and message.
 */
package com.privetix.paidashi.application.register.callback;

import org.json.JSONObject;

public interface RegisterCallback {
    void onSuccess(JSONObject resp);
    void onImageReceived(byte[] bytes);
    void onFailure(String errno, String msg);
}
