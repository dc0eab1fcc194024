/*
 * Callback handed to the ApSdk layer. It reports fixed values for most queries: empty version
 * strings and user id, game id 1003, and contact upload off. Only the app version is looked up at
 * run time from PaidashiApp.
 */
package com.privetix.paidashi;

import android.util.Log;

import com.privetix.aprsdk.ApSdkCallback;

class AppSdkCallbackImpl implements ApSdkCallback {
    final PaidashiApp outer;

    AppSdkCallbackImpl(PaidashiApp outer) {
        this.outer = outer;
    }

    /**
     * Empty strings rather than null are returned for the loader and addon versions.
     */
    @Override
    public String getRecNowLoaderVer() {
        return "";
    }

    @Override
    public String getRecNowAddonVer() {
        return "";
    }

    @Override
    public String getAppVersoin() {
        // The version name is looked up through appContext.
        String versionString = outer.getVersionName(outer.appContext);
        Log.d("@@@@", "getAppVersion : " + versionString);
        return versionString;
    }

    @Override
    public int getGameId() {
        return 1003;
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public boolean enabledUploadContacts() {
        return false;
    }
}
