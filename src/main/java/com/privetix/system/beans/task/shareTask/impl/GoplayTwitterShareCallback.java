/*
 * Turns the HTTP outcome of a Twitter share request into a call on its GoplayTwitterShareTask. A
 * JSON reply whose code is 1 calls doComplete, and anything else calls doFail.
 */
package com.privetix.system.beans.task.shareTask.impl;

import org.json.JSONException;
import org.json.JSONObject;

import com.privetix.framework.beans.net.ObjectResponseHandler;

class GoplayTwitterShareCallback extends ObjectResponseHandler {
    final  GoplayTwitterShareTask twitterShareTask;

    GoplayTwitterShareCallback(GoplayTwitterShareTask shareTask, int reqCode) {
        super(reqCode);
        this.twitterShareTask = shareTask;
    }

    @Override
    protected void onSuccess(JSONObject jsonResponse) {

        try {
            // getInt throws when code is missing or not a number; that case goes to doFail with an
            // empty code and the exception text.
            int code =  jsonResponse.getInt("code");
            if(code == 1) {
                twitterShareTask.doComplete(jsonResponse);
            }
            else {
                twitterShareTask.doFail(null, String.valueOf(code), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            twitterShareTask.doFail(e,"",e.toString());
        }
    }
    /*分享失败*/
    @Override
    protected void onFailure(Throwable e, String code, String JSONResponse) {
        twitterShareTask.doFail(e,code,JSONResponse);
    }
}
