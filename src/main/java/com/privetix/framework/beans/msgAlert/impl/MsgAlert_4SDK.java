package com.privetix.framework.beans.msgAlert.impl;

import com.privetix.framework.beans.msgAlert.interf.IViewAlert;

import javax.inject.Inject;

/**
 * The message alert of the add-on SDK build; the same alert as MsgAlert.
 */
public class MsgAlert_4SDK extends MsgAlert {

    MsgAlert_4SDK(IViewAlert alert) {
        super(alert);
    }

    public static class MsgAlertBuilder_4SDK extends MsgAlert.MsgAlertBuilder {
        @Inject
        public MsgAlertBuilder_4SDK() {
        }
    }
}
