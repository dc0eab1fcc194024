/*
 * Narrow handle exposing only dismiss(), returned by DialogOptionsBuilder.build().
 */
package com.privetix.framework.beans.dialog.listener;

public interface DialogDismissListener {
    void dismiss();
}
