/*
 * Checked exception that carries only a message, handed straight to Exception.
 */
package com.privetix.meditor.model;

public class ConfigException extends Exception {
    private static final long serialVersionUID = 1L;

    public ConfigException(String message) {
        super(message);
    }
}
