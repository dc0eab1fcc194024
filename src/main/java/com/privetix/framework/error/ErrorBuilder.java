package com.privetix.framework.error;

import android.content.Context;
import android.os.Bundle;

import com.privetix.framework.utils.PrivetixDataFormatUtil;

/**
 * Builds the error bundle ("code", "msg") that a failed request hands on, and the message shown
 * for it. The work is PrivetixDataFormatUtil's.
 */
public class ErrorBuilder {

    protected ErrorBuilder() {
    }

    public static Bundle build(String code, String message) {
        return PrivetixDataFormatUtil.formatErrorMessage(code, message);
    }

    public static String build(Context context, Bundle error) {
        return PrivetixDataFormatUtil.getErrorMessage(context, error);
    }

    public static String buildMessage(Context context, Bundle error) {
        return PrivetixDataFormatUtil.getErrorMessage(context, error);
    }

    public static String buildMessage(Context context, String code, String message) {
        return PrivetixDataFormatUtil.getErrorMessage(context, code, message);
    }
}
