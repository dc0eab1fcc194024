/*
 * Callback contract receiving a message either as a JSONObject or as two strings.
 */
package com.privetix.paidashi.application.service.message;

import org.json.JSONObject;

public interface MessageListener {
    void onJsonMessage(JSONObject jSONObject);

    void onMessage(String str, String str2);
}
