package com.privetix.paidashi.media;

/**
 * Single-method callback taking an event type, an id, a state and an arbitrary payload.
 */
public interface NativeCallback {
    public void onEvent(int type,int id,int state,Object data);
}
