/*
 * Bus event carrying an Intent, read back through getIntent.
 */
package com.privetix.protocol.paidashi.event;

import android.content.Intent;

import com.privetix.protocols.event.BusEvent;

public class StartAddonActivityEevent extends BusEvent
{
    public StartAddonActivityEevent(){}

    public StartAddonActivityEevent(String pType, String pToken, Intent pData)
    {
        super(pType, pToken, pData);
    }

    /**
     * Returns null when no data is set; otherwise a non-Intent value throws ClassCastException.
     */
    public Intent getIntent()
    {
        return super.getData() == null ? null : (Intent) super.getData();
    }
}
