/*
 * Receives each Response2 that a task delivers, for progress and final states alike.
 */
package com.privetix.framework.mvc.core;

public interface ResponseCallback {

    void onResponse(Response2 response);

}
