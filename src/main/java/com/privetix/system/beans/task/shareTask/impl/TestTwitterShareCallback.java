/*
 * Handles replies to a Twitter share request for a TestTwitterShareTask. Replies that arrive are
 * judged by their code as usual, but a failed request is replaced by a random outcome instead of
 * always failing the task.
 */
package com.privetix.system.beans.task.shareTask.impl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.privetix.framework.beans.net.ObjectResponseHandler;

class TestTwitterShareCallback extends ObjectResponseHandler {
    final TestTwitterShareTask twitterShareTask;

    TestTwitterShareCallback(TestTwitterShareTask shareTask, int reqCode) {
        super(reqCode);
        this.twitterShareTask = shareTask;
    }

    @Override
    protected void onSuccess(JSONObject jsonResponse) {

        try {
            int code = jsonResponse.getInt("code");
            if (code == 1) {
                twitterShareTask.doComplete(jsonResponse);
            } else {
                twitterShareTask.doFail(null, String.valueOf(code), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            twitterShareTask.doFail(e, "", e.toString());
        }
    }

    /*分享失败*/
    @Override
    protected void onFailure(Throwable e, String code, String JSONResponse) {
        double ranval = Math.random();//随机模拟分享结果
        // Math.random is in [0, 1), so about 70% of failures become a completion with code "1".
        // Values in [0.16, 0.3), about 14%, fail with code "-2", and the last 16% pass the real
        // error on.
        if (ranval >= 0.3) {
            //模拟分享成功
            Map<String, String> maps =  new HashMap<String, String>();
            maps.put("code", "1");
            JSONObject jnew = new JSONObject(maps);
            twitterShareTask.doComplete(jnew);
        } else if (ranval >= 0.16) {
            twitterShareTask.doFail(null, "-2", null);
        } else {
            twitterShareTask.doFail(e, code, JSONResponse);
        }
    }
}
