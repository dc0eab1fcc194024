/*
 * Reports a login gate as enabled; isEnabled always returns true.
 */
package com.privetix.paidashi.common.stats;

public class LoginGate {
    public static boolean isEnabled() {
        return true;
    }
}
