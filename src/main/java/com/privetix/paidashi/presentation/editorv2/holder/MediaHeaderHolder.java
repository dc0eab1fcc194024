/*
 * A holder whose constructor takes a view but stores nothing.
 */
package com.privetix.paidashi.presentation.editorv2.holder;

import android.view.View;

public class MediaHeaderHolder {

    public MediaHeaderHolder(View v) {
    }
}
