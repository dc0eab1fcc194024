/*
 * Carries one update-check reply: a status, the server's JSON array and a result code, which
 * Updater tests against RESULT_FOUND_NEW.
 */
package com.privetix.protocols.updater;

import org.json.JSONArray;

public class Response {

    public Response(int resultCode, int status, JSONArray data) {
        this.status = status;
        this.data = data;
        this.resultCode = resultCode;
    }

    public int status;
    public JSONArray data;
    public int resultCode;
    
    public static final int RESULT_FOUND_NEW = 0;
    public static final int RESULT_NO_NEW = 1;
    public static final int RESULT_ERROR = 2;
}
