/*
 * Checked exception with only a message, given unchanged to Exception's constructor.
 */
package com.privetix.meditor.model;

public class StateException extends Exception {
    private static final long serialVersionUID = 1L;

    public StateException(String message) {
        super(message);
    }
}
