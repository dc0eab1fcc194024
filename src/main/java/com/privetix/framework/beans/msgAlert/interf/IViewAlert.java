/*
 * Alert built around views, exposing its content and footer views and host Activity, and able to
 * show itself and hide the soft input.
 */
package com.privetix.framework.beans.msgAlert.interf;

import android.app.Activity;
import android.view.View;

public interface IViewAlert {
    View getViewContent();

    View getViewFoot();
    Activity getActivity();
    void show();
    void hideSoftInput();
}
