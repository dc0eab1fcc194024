/*
 * Takes the token reply for a VideoPrePublishTask and starts the upload when the token is usable.
 * The token from msg goes to the Director singleton, and the value read back becomes cToken. The
 * raw token becomes pToken and startUpload runs only when that value is not "123456". Every other
 * outcome routes through onFailure, which fails the task.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.meditor.Director;
import com.privetix.paidashicore.config.ErrorCodes;

import org.json.JSONObject;

class PrePublishTokenCallback extends ObjectResponseHandler {

    final VideoPrePublishTask prePublishTask;

    PrePublishTokenCallback(VideoPrePublishTask prePublishTask) {
        this.prePublishTask = prePublishTask;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // optInt returns 0 when code is absent, so a reply with no code field passes this check.
        if (0 == json.optInt("code")) {
            JSONObject tokenResult = json.optJSONObject("msg");
            if (null != tokenResult) {
                String bid = tokenResult.optString("token");
                Director.shareDirector().setFlags(bid);
                prePublishTask.publishInfo.cToken = Director.shareDirector().getFlags();
                // The check applies to what the Director returns after setFlags, not to the raw
                // token from the reply.
                if ("123456".equals(prePublishTask.publishInfo.cToken)) {
                    onFailure(null, null, null);
                } else {
                    prePublishTask.publishInfo.pToken = bid;
                    prePublishTask.startUpload();
                }
            } else {
                onFailure(null, null, null);
            }
        } else {
            onFailure(null, null, null);
        }
    }

    /**
     * Every failure reports SERVER_ERROR. errDesc is passed on as the description (resCode is only
     * the status, "0" when the server cannot be reached); it is null on the calls made above.
     */
    @Override
    protected void onFailure(Throwable throwable, String resCode, String errDesc) {
        prePublishTask.fail(throwable, ErrorCodes.SERVER_ERROR, errDesc);
    }
}
