/*
 * Builds a wrap-content popup menu from the option layout and exposes its import and create-video
 * text views as public fields, so the caller attaches the click handlers.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privetix.paidashi.R;

public class CreateMenuPopupWindow extends PopupWindow {
    public TextView importText;
    public TextView createVideoText;

    public CreateMenuPopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_option, null);

        importText = (TextView) contentView.findViewById(R.id.tv_import);

        createVideoText = (TextView) contentView.findViewById(R.id.tv_create_video);

        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions; together with focusable and outside-touchable this makes tapping
        // elsewhere close the menu.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

}
