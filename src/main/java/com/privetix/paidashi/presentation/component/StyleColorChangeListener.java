/*
 * Passes each color from the color picker to StyleChooseView's listener as a shadow color change,
 * and drops the color when no listener is set.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

import com.privetix.paidashi.presentation.component.colorpicker.ColorPickerView;

class StyleColorChangeListener implements ColorPickerView.OnColorChangedListener {
    final StyleChooseView styleChooseView;

    StyleColorChangeListener(StyleChooseView styleChooseView) {
        this.styleChooseView = styleChooseView;
    }

    @Override
    public void onColorChanged(View v, int color) {
        if (styleChooseView.listener != null)
            styleChooseView.listener.onShadowColorChanged(color);
    }
}
