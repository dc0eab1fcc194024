package com.privetix.widget.toast;

import com.privetix.aplibrary.R;

/**
 * The backgrounds of the top-of-screen toasts: DEFAULT for notices, ALTERNATE for errors.
 */
public final class ToastBackground {
    public static final int DEFAULT = R.drawable.aplib_toast_green;
    public static final int ALTERNATE = R.drawable.aplib_toast_red;

    private ToastBackground() {
    }
}
