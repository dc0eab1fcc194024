/*
 * Registers one state-change callback and removes it again; the state constants are WIFI 1, MOBILE
 * 2 and OFF 3.
 */
package com.privetix.framework.beans.net;

public interface INetStateListener {
    int WIFI = 1;
    int MOBILE = 2;
    int OFF = 3;
    void listen(INetStateChange change);

    void unlistener();

}
