/*
 * Called with no arguments when a dialog is cancelled.
 */
package com.privetix.framework.tools.dialog.api;

public interface DialogCancelCallback {

    void onCancel();

}
