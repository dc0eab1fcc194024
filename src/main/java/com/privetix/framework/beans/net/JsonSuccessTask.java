/*
 * A Runnable that delivers JSON to the owner's onSuccess. ObjectResponseHandler uses it when the
 * response code equals its configured success code.
 */
package com.privetix.framework.beans.net;

import org.json.JSONObject;

class JsonSuccessTask implements Runnable {
    final JSONObject json;
    final ObjectResponseHandler owner;

    JsonSuccessTask(ObjectResponseHandler owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    public void run() {
        this.owner.onSuccess(this.json);
    }
}
