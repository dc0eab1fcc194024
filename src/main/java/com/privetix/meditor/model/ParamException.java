/*
 * Checked exception holding only a message, forwarded unchanged to Exception.
 */
package com.privetix.meditor.model;

public class ParamException extends Exception {
    private static final long serialVersionUID = 1L;

    public ParamException(String message) {
        super(message);
    }
}
