/*
 * A Runnable that later passes an integer error code and a message to the owner's abstract
 * three-argument onFailure.
 */
package com.privetix.framework.beans.net;

class FailureTask implements Runnable {
    final int code;
    final String message;
    final ObjectResponseHandler owner;

    FailureTask(ObjectResponseHandler owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    public void run() {
        // A code of 404 becomes the string "404". The throwable slot is always null.
        this.owner.onFailure(null, code + "", message);
    }
}
