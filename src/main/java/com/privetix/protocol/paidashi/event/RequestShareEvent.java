/*
 * Share request event carrying ShareData, read back through getShareData.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocol.paidashi.data.ShareData;
import com.privetix.protocols.event.BusEvent;

public class RequestShareEvent extends BusEvent
{
    public RequestShareEvent(){
        super();
    }

    public RequestShareEvent(String type, String token, ShareData data) {
        super(type, token, data);
    }

    /**
     * Casts the stored data; null stays null, data of another type throws ClassCastException.
     */
    public ShareData getShareData(){
        return (ShareData)this.getData();
    }
}
