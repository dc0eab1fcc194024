/*
 * A Runnable that delivers a parsed JSON response to the owner's onSuccess. ObjectResponseHandler
 * uses it when no success code is configured.
 */
package com.privetix.framework.beans.net;

import org.json.JSONObject;

class JsonResultTask implements Runnable {
    final JSONObject json;
    final ObjectResponseHandler owner;

    JsonResultTask(ObjectResponseHandler owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    public void run() {
        this.owner.onSuccess(this.json);
    }
}
