/*
 * Button callbacks for a view alert; yes and no return a boolean, cancel returns nothing.
 */
package com.privetix.framework.beans.msgAlert.interf;

public interface IViewAlertListener {
    boolean onYes(IViewAlert alert);

    boolean onNo(IViewAlert alert);

    void onCancel(IViewAlert alert);
}
