/*
 * Deferred action that shows the message as a SuperToast with the ALTERNATE background;
 * showSuperToastAlt(Context, CharSequence) posts it to the UI thread.
 */
package com.privetix.framework.support;

import android.content.Context;

import com.privetix.widget.toast.ToastBackground;

final class SuperToastAltRunnable implements Runnable{
    
    final Context context;
    final CharSequence message;
    
    SuperToastAltRunnable(Context context, CharSequence message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showSuperToastInternal(context, message, ToastBackground.ALTERNATE);
    }

}
