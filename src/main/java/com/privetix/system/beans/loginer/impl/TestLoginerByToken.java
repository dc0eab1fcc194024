/*
 * Logs in with a token and a provider type by posting both to a fixed user info address and
 * reporting through the AbsNetworkTask callbacks. login lets preWork decide whether to stop, then
 * httpRequestImpl builds the params, sends the POST and keeps the request handle that
 * cancelHttprequest uses. The response handler turns a zero code into success with the response's
 * data object and the client's cookies, and turns other codes or parse errors into failures, which
 * its onFail often replaces with fixed user data.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestHandle;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.tools.networkTask.AbsNetworkTask;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class TestLoginerByToken extends AbsNetworkTask implements ILoginerByToken {
    protected static final String URL_LOGIN = "http://www.gameapp.example/recnow/api/userinfo";
    @Inject
    IHttpRequestClient httpRequestClient;
    @Inject
    RequestParamsFactory requestParamsFactory;
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context applicatonContext;
    /**
     * Handle of the latest POST, null until httpRequestImpl has run; cancelHttprequest acts on it.
     */
    private IRequestHandle request;

    @Override
    public void login(CharSequence token, CharSequence providerType, INetWorkTaskListener loginerListener) {
        // When preWork returns true for this context and listener, login ends here and no request
        // is sent.
        if (preWork(applicatonContext, loginerListener)) {
            return;
        }
        httpRequestImpl(token, providerType);
    }

    protected void httpRequestImpl(CharSequence token, CharSequence providerType) {
        IRequestParams requestParams = requestParamsFactory.create("custom", token, "provider", providerType);
        HttpPrivetixJsonResponseHandler responseHandler = new HttpPrivetixJsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    // Only code 0 counts as success; code 3, for example, reaches onFail as the
                    // string "3" with a null error and an empty message.
                    if (code == 0) {
                        JSONObject data = response.getJSONObject("data");
                        TestLoginerByToken.this.onSuccess(TestLoginerByToken.this.httpRequestClient.getCookies(), data);
                    } else {
                        // Without the qualified this, this call would resolve to the handler's own
                        // onFail below and run its stub logic again.
                        TestLoginerByToken.this.onFail(null, String.valueOf(code), "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing or mistyped code or data field lands here and is reported with the
                    // exception, an empty code and its text.
                    TestLoginerByToken.this.onFail(e, "", e.toString());
                }
            }

            @Override
            protected void onFail(Throwable error, String code, String msg) {
                // Test stub: most failures are answered with canned user data
                if (Math.random() > 0.2) {
                    // Math.random returns a value in [0,1), so about four failures in five take
                    // this branch: a draw of 0.5 reports the map below as data, while 0.1 passes
                    // the failure on.
                    HashMap<String, String> dataValue = new HashMap<String, String>();
                    dataValue.put("bid", "3403242");
                    dataValue.put("nickname", "testuser");
                    dataValue.put("avatar", "http://downloads.example/app/85/10030/logo_1420614650.png");
                    dataValue.put("provider", "testprovider");
                    dataValue.put("expires", "300");
                    dataValue.put("custom", "testtoken");
                    JSONObject data = new JSONObject(dataValue);
                    TestLoginerByToken.this.onSuccess(TestLoginerByToken.this.httpRequestClient.getCookies(), data);
                } else {
                    TestLoginerByToken.this.onFail(error, code, msg);
                }
            }
        };
        httpRequestClient.setTimeout(10000);
        request = httpRequestClient.post(URL_LOGIN, requestParams, responseHandler);
    }

    @Override
    protected void cancelHttprequest() {
        // Before the first request is sent there is nothing to cancel.
        if (request != null) {
            request.cancel();
        }
    }
}
