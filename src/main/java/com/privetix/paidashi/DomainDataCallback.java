/*
 * Turns the domain data reply into PaidashiApp.p2pConfig.
 */
package com.privetix.paidashi;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.domain.P2pConfig;

import org.json.JSONObject;

class DomainDataCallback extends ObjectResponseHandler {
    final PaidashiApp outer;

    DomainDataCallback(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    protected void onSuccess(JSONObject object) {
        // The reply is stored only when its string form passes the JSON validity check. Otherwise,
        // and on failure, p2pConfig keeps its previous value.
        if (StringUtils.isValidJson(object.toString())) {
            outer.p2pConfig = new P2pConfig(object.toString());
        }
    }

    @Override
    protected void onFailure(Throwable e, String errorMsg, String rawData) {

    }
}
