/*
 * Yes, no and cancel hooks, each given the host; DialogListenerAdapter returns true for both
 * buttons.
 */
package com.privetix.framework.beans.dialog.listener;

public interface DialogInterceptor {

    boolean onYes(DialogHost self);

    boolean onNo(DialogHost self);

    void onCancel(DialogHost self);
}
