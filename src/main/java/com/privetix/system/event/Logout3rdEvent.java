/*
 * Holds only the int platform of an external-platform logout.
 */
package com.privetix.system.event;

public class Logout3rdEvent{
    public int getPlatform() {return platform;}
    private int platform;

    public Logout3rdEvent(int platform) {
        this.platform = platform;
    }
}
