/*
 * Checked exception with a message-only constructor and a fixed serialVersionUID.
 */
package com.privetix.meditor.base;

/**
 * MovieEditor异常
 *
 */
public class MEException extends Exception{
    private static final long serialVersionUID = 1L;
    public MEException(String name){
    	super(name);
    }
}
