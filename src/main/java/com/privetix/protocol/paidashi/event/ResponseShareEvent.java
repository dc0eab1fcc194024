/*
 * Share reply carrying a boolean success flag.
 */
package com.privetix.protocol.paidashi.event;

import com.privetix.protocols.event.BusEvent;

public class ResponseShareEvent extends BusEvent
{
    public ResponseShareEvent(){
        super();
    }

    /**
     * sessionToken goes in the type slot, messageToken in the token slot.
     */
    public ResponseShareEvent(String sessionToken, String messageToken, boolean isSuccess) {
        super(sessionToken, messageToken, isSuccess);
    }

    /**
     * Unboxing throws NullPointerException when the data is null.
     */
    public boolean isSuccess(){
        return (boolean)this.getData();
    }
}
