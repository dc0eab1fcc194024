/*
 * Footer holder that keeps no state; the constructor ignores its view.
 */
package com.privetix.paidashi.presentation.editorv2.holder;

import android.view.View;

public class MediaFooterViewHolder  {

    public MediaFooterViewHolder(View view) {
    }
}
