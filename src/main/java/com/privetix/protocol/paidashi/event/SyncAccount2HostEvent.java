/*
 * A @Keep BusEvent subclass, so code shrinking keeps it, with three type strings for sync, logout
 * and VIP level; its constructor passes a type, a key and a LoginData to BusEvent.
 */
package com.privetix.protocol.paidashi.event;

import android.support.annotation.Keep;

import com.privetix.protocol.paidashi.data.LoginData;
import com.privetix.protocols.event.BusEvent;

/**
 * 登录成功后将用户信息同步到其他模块
 *
 */
@Keep
public class SyncAccount2HostEvent extends BusEvent{

    public static final String SYNC_EVENT = "syncEvent";

    public static final String SYNC_LOGINOUT_EVENT = "syncLoginoutEvent";

    public static final String SYNV_VIP_LEVEL = "syncLevel";



    public SyncAccount2HostEvent(){}

    public SyncAccount2HostEvent(String type,String key,LoginData loginData){
        super(type,key,loginData);
    }
}
