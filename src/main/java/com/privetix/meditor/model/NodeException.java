/*
 * Checked exception carrying only a message, passed unchanged to Exception's constructor.
 */
package com.privetix.meditor.model;

public class NodeException  extends Exception {
    private static final long serialVersionUID = 1L;

    public NodeException(String message) {
        super(message);
    }
}
