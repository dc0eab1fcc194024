/*
 * Another Callback2 subtype with the same show(title, text, callback) shape as TextDialog, bound
 * as its own type.
 */
package com.privetix.system.beans.dialog;

import com.privetix.system.callback.Callback2;
import com.privetix.system.protocol.request.RequestCallback;

public interface TextDialogHost extends Callback2 {

    void show(CharSequence title, CharSequence text, RequestCallback cb);
}
