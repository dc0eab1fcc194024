/*
 * Base listener for view alerts: both button callbacks return true and cancel does nothing, so
 * subclasses override only the callbacks they need.
 */
package com.privetix.framework.beans.msgAlert.interf;

public abstract class MsgAlertListener implements IViewAlertListener {

    @Override
    public boolean onYes(IViewAlert alert) {
        return true;
    }

    @Override
    public boolean onNo(IViewAlert alert) {
        return true;
    }

    @Override
    public void onCancel(IViewAlert alert) {
    }

}
