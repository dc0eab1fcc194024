/*
 * Read-only contract for a sharing setup: a secret, channel, label, app id and an on/off flag.
 */
package com.privetix.system.beans.sharing;

public interface ShareConfig {
    String getSecret();
    String getChannel();
    String getLabel();
    String getAppId();
    boolean isEnabled();
}
