package com.privetix.framework.beans.msgAlert;

import com.privetix.framework.beans.msgAlert.interf.IMsgAlert;
import com.privetix.framework.beans.msgAlert.interf.IMsgAlertListener;

/**
 * Builds a message alert with YES / NO buttons.
 */
public interface IMsgAlertBuilder {

    IMsgAlertBuilder setTitle(String title);

    IMsgAlertBuilder setMessage(String message);

    IMsgAlertBuilder setButtons(String yes, String no);

    IMsgAlertBuilder setListener(IMsgAlertListener listener);

    IMsgAlert build();
}
