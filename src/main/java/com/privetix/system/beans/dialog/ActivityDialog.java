/*
 * Callback2 subtype whose show takes a host Activity and a RequestCallback, with no title.
 */
package com.privetix.system.beans.dialog;

import android.app.Activity;

import com.privetix.system.callback.Callback2;
import com.privetix.system.protocol.request.RequestCallback;

public interface ActivityDialog extends Callback2 {
    void show(Activity activity, RequestCallback callback);
}
