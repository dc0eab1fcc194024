/*
 * Bus event pairing a lifecycle type constant with any object as data, kept intact under code
 * shrinking.
 */
package com.privetix.protocol.paidashi.event;

import android.support.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep
public class FragmentLifecycleCallbackEvent extends BusEvent {
    public FragmentLifecycleCallbackEvent(String type, Object data) {
        super(type, data);
    }

    public static final String FRAGMENT_ONPAUSE = "fragment_onpause";
    public static final String FRAGMENT_ONRESUME = "fragment_onresume";
}
