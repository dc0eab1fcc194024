/*
 * Carries only the int platform id of an external-platform login.
 */
package com.privetix.system.event;

public class Logined3rdEvent{
    public int getPlatform() {return platform;}
    private int platform;

    public Logined3rdEvent(int platform) {
        this.platform = platform;
    }
}
