/*
 * Callback that receives an integer network state on each change.
 */
package com.privetix.framework.beans.net;

public interface INetStateChange {

    void onChange(int state);

}
