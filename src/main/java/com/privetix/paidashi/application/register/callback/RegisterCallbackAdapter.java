/*
 * Gives empty onSuccess and onImageReceived bodies so a subclass only has to implement onFailure,
 * which stays abstract.
 */
package com.privetix.paidashi.application.register.callback;

import org.json.JSONObject;

public abstract class RegisterCallbackAdapter implements RegisterCallback {

    @Override
    public void onSuccess(JSONObject resp) {

    }

    @Override
    public void onImageReceived(byte[] bytes) {

    }
}
