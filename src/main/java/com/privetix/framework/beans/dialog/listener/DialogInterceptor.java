package com.privetix.framework.beans.dialog.listener;

/**
 * Each method receives the DialogHost concerned. DialogListenerAdapter allows both.
 */
public interface DialogInterceptor {

    boolean allowShow(DialogHost self);

    boolean allowDismiss(DialogHost self);

    void onCancel(DialogHost self);
}
