/*
 * Defines an unchecked exception, so callers need neither declare nor catch it; it carries an
 * optional message.
 */
package com.privetix.framework.exception;

/**
 * 非法操作
 */
public class IllegalOperationException extends RuntimeException {

    private static final long serialVersionUID = -7561905486222591507L;

    public IllegalOperationException(){
        super();
    }

    public IllegalOperationException(String message){
        super(message);
    }
}
