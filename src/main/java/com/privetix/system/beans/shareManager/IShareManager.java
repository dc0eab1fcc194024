package com.privetix.system.beans.shareManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface IShareManager {

    interface CallBack{
        void onSharedComplete(boolean success);
    }

    /**
     * to init  share manager before first use
     * @param context Maybe Application Context would be better
     */
    void init(final Context context);

    /**
     * The outcome is delivered through shareCallBack rather than returned.
     */
    void share(final Activity activity, final int shareType, final ShareWork shareWork, final CallBack shareCallBack);

    /**
     * Takes the host Activity's onActivityResult arguments unchanged.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
