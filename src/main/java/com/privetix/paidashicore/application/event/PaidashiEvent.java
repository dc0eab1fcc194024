/*
 * Request carrying an action string, with one fixed action name for exit.
 */
package com.privetix.paidashicore.application.event;

import com.privetix.framework.mvc.core.BaseRequest;

public class PaidashiEvent extends BaseRequest {

    public static final String EXIT_ACTION = "PaidashiEvent_exit";

    public PaidashiEvent(String action) {
        super(action);
    }
}
