package com.privetix.paidashi.presentation.component;

import android.view.View;

import com.privetix.paidashi.presentation.component.colorpicker.ColorPickerView;

class StyleColorPickListener implements ColorPickerView.OnColorChangedListener {

    final StyleChooseView view;

    StyleColorPickListener(StyleChooseView sceneview) {
        this.view = sceneview;
    }

    @Override
    public void onColorChanged(View v, int color) {

        // The picked font colour goes to the style listener. Does nothing when none is set.
        if (view.listener != null) {
            view.listener.onFontColorChanged(color);
        }
    }

}
