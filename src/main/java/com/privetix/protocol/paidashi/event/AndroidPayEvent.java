/*
 * Bus event whose type string is passed straight to BusEvent; the two constants below are its
 * defined values.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class AndroidPayEvent extends BusEvent
{
    public static final String TYPE_REFRESH_ACCOUNT = "refresh_account";
    public static final String TYPE_FIRST_QUERY_FINISHED = "first_query_finish";

    public AndroidPayEvent(String pType) {
        super(pType);
    }
}
