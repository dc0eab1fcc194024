/*
 * Reply event carrying a boolean ready flag as its data.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class ResponseReadyStateEvent extends BusEvent
{
    public ResponseReadyStateEvent(){
        super();
    }

    public ResponseReadyStateEvent(String pType, String sessionToken, boolean pData) {
        super(pType, sessionToken, pData);
    }

    /**
     * Unboxes the stored data; null data throws NullPointerException, a non-Boolean throws
     * ClassCastException.
     */
    public boolean isReady(){
        return (boolean)super.getData();
    }
}
