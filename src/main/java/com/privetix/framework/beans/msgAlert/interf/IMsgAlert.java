/*
 * Contract for a message alert whose only operation is showing itself.
 */
package com.privetix.framework.beans.msgAlert.interf;

public interface IMsgAlert {
    void show();
}
