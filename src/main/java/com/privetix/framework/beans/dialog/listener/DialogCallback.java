package com.privetix.framework.beans.dialog.listener;

/**
 * Unlike DialogInterceptor, these methods receive no DialogHost argument.
 */
public interface DialogCallback {
    
    void onCancel();

    /**
     * Callback invoked when the view showed.
     */
    void onShow();
    
    /**
     * Callback invoked when the view dismissed.
     */
    void onDismiss();

}
