/*
 * Receives cancel and confirm, each with the checkbox state, and dismissal from a dialog.
 */
package com.privetix.paidashi.presentation.dialog;

public interface IDialogCallBack {

    boolean onCancel(boolean isCheckBoxSelected);

    boolean onConfirm(boolean isCheckBoxSelected);

    void onDismiss();
}
