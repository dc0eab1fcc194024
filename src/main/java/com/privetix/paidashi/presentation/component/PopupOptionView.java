/*
 * Builds a popup that sizes to its inflated option layout and exposes its two text options as
 * public fields, so the caller can attach click handlers before showing it.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privetix.paidashi.R;

public class PopupOptionView extends PopupWindow {

    public TextView tvImport;
    public TextView tvCreate;

    public PopupOptionView(final Context pContext) {
        final View content = LayoutInflater.from(pContext).inflate(R.layout.popup_window_option, null);
        tvImport = (TextView) content.findViewById(R.id.tv_import);
        tvCreate = (TextView) content.findViewById(R.id.tv_create_video);
        setContentView(content);

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background, with focusable and outside-touchable set, lets touches outside
        // the popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        // Applies the size and touch settings above to the popup.
        update();
    }
}
