/*
 * Callbacks for the three outcomes of a message alert: yes, no and cancel.
 */
package com.privetix.framework.beans.msgAlert.interf;

public interface IMsgAlertListener {

    void onYes();

    void onNo();

    void onCancel();

}
