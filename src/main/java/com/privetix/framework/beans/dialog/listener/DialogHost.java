/*
 * Handle to a built dialog: show or dismiss it, and reach its views and activity.
 */
package com.privetix.framework.beans.dialog.listener;

import android.app.Activity;
import android.view.View;

public interface DialogHost {

    void show();

    void dismiss();

    View getContentView();

    View getTitleView();

    Activity getActivity();
}
