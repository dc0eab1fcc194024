package com.privetix.framework.beans.msgAlert.impl;

import com.privetix.framework.beans.msgAlert.interf.IMsgAlertListener;
import com.privetix.framework.beans.msgAlert.interf.IViewAlert;
import com.privetix.framework.beans.msgAlert.interf.IViewAlertListener;

/**
 * Passes the button events of a ViewAlert on to an IMsgAlertListener; YES and NO close the alert.
 */
public class MsgAlertAdapter implements IViewAlertListener {

    private final IMsgAlertListener listener;

    public MsgAlertAdapter(IMsgAlertListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onYes(IViewAlert alert) {
        if (listener != null) {
            listener.onYes();
        }
        return true;
    }

    @Override
    public boolean onNo(IViewAlert alert) {
        if (listener != null) {
            listener.onNo();
        }
        return true;
    }

    @Override
    public void onCancel(IViewAlert alert) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
