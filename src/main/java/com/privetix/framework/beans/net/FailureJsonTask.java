/*
 * A Runnable that passes a JSON failure to the owner's three-argument onFailure, with the code
 * turned into a decimal string and the JSON turned into text.
 */
package com.privetix.framework.beans.net;

import org.json.JSONObject;

class FailureJsonTask implements Runnable {
    final int code;
    final JSONObject json;
    final ObjectResponseHandler owner;

    FailureJsonTask(ObjectResponseHandler owner, int code, JSONObject json) {
        this.owner = owner;
        this.code = code;
        this.json = json;
    }

    public void run() {
        // json must not be null, because toString is called on it. The throwable argument is
        // always null.
        this.owner.onFailure(null, code + "", json.toString());
    }
}
