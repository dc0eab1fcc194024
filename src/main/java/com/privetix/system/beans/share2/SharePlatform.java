/*
 * Common type for share platforms, each identified by the string getPlatformName returns.
 */
package com.privetix.system.beans.share2;

public interface SharePlatform {

    String getPlatformName();
}
