/*
 * Bus event carrying PaiWorkData, with getData narrowed to that type.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocol.paidashi.data.PaiWorkData;
import com.privetix.protocols.event.BusEvent;

public class OpenUrlEvent extends BusEvent
{
    public OpenUrlEvent(){}

    public OpenUrlEvent(String pType, String pToken, PaiWorkData pData) {
        super(pType, pToken, pData);
    }

    /**
     * Throws ClassCastException for non-PaiWorkData data; null is returned as null.
     */
    @Override
    public PaiWorkData getData() {
        return (PaiWorkData) super.getData();
    }
}
