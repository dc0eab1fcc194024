/*
 * Callback2 subtype shown with a title and a message as CharSequences plus a RequestCallback,
 * without an Activity.
 */
package com.privetix.system.beans.dialog;

import com.privetix.system.callback.Callback2;
import com.privetix.system.protocol.request.RequestCallback;

public interface MessageDialog extends Callback2 {
    void show(CharSequence title, CharSequence message, RequestCallback callback);
}
