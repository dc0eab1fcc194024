/*
 * Like ActivityDialog, except that show also takes a title String between the Activity and the
 * RequestCallback.
 */
package com.privetix.system.beans.dialog;

import android.app.Activity;

import com.privetix.system.callback.Callback2;
import com.privetix.system.protocol.request.RequestCallback;

public interface ActivityTitledDialog extends Callback2 {
    void show(Activity activity, String title, RequestCallback callback);
}
