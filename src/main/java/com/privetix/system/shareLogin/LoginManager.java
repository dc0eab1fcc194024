/*
 * Registers a user by device id and turns the server's JSON reply into session state and event-bus
 * messages. registerByAndroidId starts a request on the lazily built ShareHandler with a fresh
 * LoginCallback and returns the handler at once. A reply with code 1 goes to onLoginSuccess, which
 * fills the session, storage and cookies and then posts an ObjectHolder. Other codes, JSON errors
 * and request errors post an ErrorDetail.
 */
package com.privetix.system.shareLogin;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.TelephonyUtils;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.share.ShareHandler;
import com.privetix.system.beans.share.ShareSender;
import com.privetix.system.beans.sharing.ShareInfo;
import com.privetix.system.beans.storage.KeyValueStore;
import com.privetix.system.callback.Callback2;
import com.privetix.system.model.ErrorDetail;
import com.privetix.system.model.ObjectHolder;
import com.privetix.system.protocol.request.RequestCallback;
import com.privetix.system.api.ShareResultFactory;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager implements ShareResultFactory
{
    @Inject
    @QualifierApplicationContext.applicatonContext
    Context appContext;
    @Inject
    ShareInfo userSession;
    @Inject
    KeyValueStore storage;
    /**
     * Held as a Lazy, so the handler is built only at the first registration, and later get calls
     * return that same instance.
     */
    @Inject
    Lazy<ShareHandler> registerRequest;
    @Inject
    CookieSession cookieSession;

    @Inject
    public LoginManager()
    {
    }

    @Override
    public Callback2 registerByAndroidId(CharSequence androidId, CharSequence password)
    {
        // The ShareHandler from startRegister is returned as the Callback2 result. The login
        // outcome is posted on the event bus later.
        return this.startRegister(androidId, password);
    }

    @Override
    public Callback2 register(CharSequence userName, CharSequence password)
    {
        return this.loginSync(userName, password);
    }

    public ShareHandler startRegister(CharSequence androidId, CharSequence password)
    {
        ShareHandler request = this.registerRequest.get();
        request.register(androidId, this.new LoginCallback());
        return request;
    }

    // Always returns null; there is no synchronous login.
    public ShareSender loginSync(CharSequence userName, CharSequence password)
    {
        return null;
    }

    private class LoginCallback implements RequestCallback
    {
        @Override
        public void onSuccess(List<Cookie> jar, JSONObject message)
        {
            try
            {
                // getInt throws JSONException if code is missing or not numeric. That lands in the
                // catch below and is reported as an error with an empty code.
                int code = message.getInt("code");
                
                if (code == 1)
                {
                    // Each getString throws when its key is missing, so a code 1 reply that lacks
                    // any of these five fields becomes an error rather than a partial login.
                    // vipStatus alone is optional and defaults to 0 through optInt.
                    String b_id = message.getString("bid");
                    String uid = message.getString("uid");
                    String nickName = message.getString("nickname");
                    String portrait = message.getString("avatar");
                    String pwd = message.getString("password");
                    int vipStatus = message.optInt("vipStatus") ;
                    LoginManager.this.onLoginSuccess(pwd, b_id, uid, nickName, portrait, jar , vipStatus);
                } else
                {
                    // The server code becomes the error number as text. For example, code 0 gives
                    // errorno "0" with no throwable and an empty message.
                    LoginManager.this.onLoginError(null, String.valueOf(code), "");
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
                LoginManager.this.onLoginError(e, "", e.toString());
            }
        }

        @Override
        public void onError(Throwable error, String errorno, String errorMsg)
        {
            LoginManager.this.onLoginError(error, errorno, errorMsg);
        }

        /**
         * Cancellation posts nothing, so subscribers get neither a success nor an error event for
         * a cancelled request.
         */
        @Override
        public void onCancel()
        {
        }
    }

    private void onLoginSuccess(String password, String book_id, String uid, String nickName, String portrait, List<Cookie> jar, int vipStatus)
    {
        LoginManager.this.userSession.start(book_id, uid, nickName, portrait, vipStatus, 0, 0);
        if (password != null)
        {
            LoginManager.this.storage.putValue("p", password);
        }
        LoginManager.this.storage.putValue("i", TelephonyUtils.getImsi(LoginManager.this.appContext));
        LoginManager.this.storage.putValue("b", book_id);
        LoginManager.this.cookieSession.pullCookies();
        MvcEventBus.post(new ObjectHolder(""));
    }

    private void onLoginError(Throwable error, String errorno, String errorMsg)
    {
        MvcEventBus.post(new ErrorDetail(error, errorno, errorMsg));
    }
}
