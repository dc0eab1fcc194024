/*
 * Signals a login; the originalPWD flag is fixed at construction.
 */
package com.privetix.system.event;

public class LoginedEvent{
    public boolean isOriginalPWD() {return originalPWD;}
    private boolean originalPWD;

    public LoginedEvent(boolean originalPWD) {
        this.originalPWD = originalPWD;
    }
}
