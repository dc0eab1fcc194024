/*
 * Callback2 subtype with the same show shape as MessageDialog, taking title and text CharSequences
 * and a RequestCallback.
 */
package com.privetix.system.beans.dialog;

import com.privetix.system.callback.Callback2;
import com.privetix.system.protocol.request.RequestCallback;

public interface TextDialog extends Callback2 {
    void show(CharSequence title, CharSequence text, RequestCallback callback);
}
