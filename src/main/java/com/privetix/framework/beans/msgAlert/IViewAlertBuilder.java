package com.privetix.framework.beans.msgAlert;

import android.view.View;

import com.privetix.framework.beans.msgAlert.interf.IViewAlert;
import com.privetix.framework.beans.msgAlert.interf.IViewAlertListener;

/**
 * Builds an alert dialog: title, message, an optional content and foot view, up to three buttons
 * (YES, NO, CANCEL) and a listener.
 */
public interface IViewAlertBuilder {

    IViewAlertBuilder setTitle(String title);

    IViewAlertBuilder setMessage(String message);

    IViewAlertBuilder setViewContent(View view, int width, int height);

    IViewAlertBuilder setViewFoot(View view, int width, int height);

    IViewAlertBuilder setGravity(int gravity);

    IViewAlertBuilder setButtonYES(String text);

    IViewAlertBuilder setButtonNO(String text);

    IViewAlertBuilder setButtonCANCEL(String text);

    IViewAlertBuilder setButtonsVisible(boolean yes, boolean no, boolean cancel);

    /** The back key closes the alert (as CANCEL). */
    IViewAlertBuilder setHidenByKeyBack(boolean hide);

    /** A touch outside the alert closes it (as CANCEL). */
    IViewAlertBuilder setHidenBySpace(boolean hide);

    IViewAlertBuilder setListener(IViewAlertListener listener);

    IViewAlert build();
}
