/*
 * Contract for starting a listener that reports network connectivity changes.
 */
package com.privetix.paidashi.library.bean;

public interface INetStateBean {
    void listenNetState();
}
