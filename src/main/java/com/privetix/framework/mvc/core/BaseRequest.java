package com.privetix.framework.mvc.core;

/**
 * An event or request posted on the MVC bus: a type name and an optional data object. The bus
 * fills in where a command's response goes (listener, thread, handler) before it posts it.
 */
public class BaseRequest {

    private String type;
    private Object data;

    ICommandResponseListener mResponseListener;
    ExecuteType mExecuteType;
    ResponseHandler mResponseHandler;
    AbsCommand command;

    public BaseRequest() {
        this(null);
    }

    public BaseRequest(String type) {
        this(type, null);
    }

    public BaseRequest(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** A command serves each request with a new instance unless this answers true. */
    public boolean isSingleCommand() {
        return false;
    }
}
