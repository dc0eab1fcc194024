package com.privetix.system.beans.share;

import com.privetix.system.callback.Callback2;

/**
 * A pending registration with user name and password.
 */
public interface ShareSender extends Callback2 {
}
