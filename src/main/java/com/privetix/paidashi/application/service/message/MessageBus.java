/*
 * Declares a bus contract: register, subscribe or subscribe once a listener under two string keys
 * and a Looper, unsubscribe by one key, and clear.
 */
package com.privetix.paidashi.application.service.message;

import android.os.Looper;

public interface MessageBus {
    void clear();

    void register(String str, String str2, Looper looper, MessageListener messageListener);

    void subscribe(String str, String str2, Looper looper, MessageListener messageListener);

    void subscribeOnce(String str, String str2, Looper looper, MessageListener messageListener);

    void unsubscribe(String str, MessageListener messageListener);
}
