/*
 * Persists a token and its expiry time in a SharedPreferences file whose name each subclass
 * supplies, so every subclass keeps a separate copy. onLogin writes both values, onLogout
 * overwrites them, and the getters and isLogined read them back on every call, so the object holds
 * no state beyond the injected context, which must be set before any method runs.
 */
package com.privetix.system.beans.account3rd.impl;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.helper.SharedPreferencesHelper;
import com.privetix.system.beans.account3rd.IAccount3rd;

import javax.inject.Inject;

public abstract class AbsAccount3rd implements IAccount3rd {

    private static final String PREFERENCES_KEY_TOKEN = "token";
    private static final String PREFERENCES_KEY_EXPIRES = "expires";

    @QualifierApplicationContext.applicatonContext @Inject Context context;

    @Override
    public boolean isLogined() {
        boolean result = false;
        long curr = System.currentTimeMillis();
        // Expiry is compared with epoch milliseconds; with nothing stored it defaults to 0,
        // earlier than any current time, so the result stays false.
        if(curr <= getExpires()) {
            String token = SharedPreferencesHelper.getString(context, getPREFERENCES_FILE_NAME(), PREFERENCES_KEY_TOKEN, null);
            // TextUtils.isEmpty treats null and the empty string written by onLogout alike.
            if(!TextUtils.isEmpty(token)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public String getToken() {
        String token = SharedPreferencesHelper.getString(context, getPREFERENCES_FILE_NAME(), PREFERENCES_KEY_TOKEN, null);
        return token;
    }

    @Override
    public long getExpires() {
        long expries = SharedPreferencesHelper.getLong(context, getPREFERENCES_FILE_NAME(), PREFERENCES_KEY_EXPIRES, 0);
        return expries;
    }

    @Override
    public void onLogin(String token, long expires) {
        SharedPreferencesHelper.saveString(context, getPREFERENCES_FILE_NAME(), PREFERENCES_KEY_TOKEN, token);
        SharedPreferencesHelper.saveLong(context, getPREFERENCES_FILE_NAME(), PREFERENCES_KEY_EXPIRES, expires);
    }

    @Override
    public void onLogout() {
        SharedPreferencesHelper.saveString(context, getPREFERENCES_FILE_NAME(), PREFERENCES_KEY_TOKEN, "");
        SharedPreferencesHelper.saveLong(context, getPREFERENCES_FILE_NAME(), PREFERENCES_KEY_EXPIRES, 0);
    }

    abstract protected String getPREFERENCES_FILE_NAME();

}
