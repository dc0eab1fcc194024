/*
 * Contract for a service that shows a toast message.
 */
package com.privetix.paidashi.application.service;

public interface AppService {
    void showToast();
}
