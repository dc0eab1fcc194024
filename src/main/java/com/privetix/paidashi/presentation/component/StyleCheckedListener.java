package com.privetix.paidashi.presentation.component;

import android.widget.CompoundButton;

class StyleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final StyleChooseView view;

    StyleCheckedListener(StyleChooseView sceneview) {
        this.view = sceneview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Forwards the shadow switch to the style listener. Does nothing when none is set.
        if (view.listener != null) {
            view.listener.onShadowToggled(isChecked);
        }
    }

}
