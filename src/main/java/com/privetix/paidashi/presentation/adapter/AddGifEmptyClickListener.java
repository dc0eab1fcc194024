/*
 * Click handler bound to an AddGifAdapter whose onClick does nothing, so clicks it receives have
 * no effect.
 */
package com.privetix.paidashi.presentation.adapter;

import android.view.View;

class AddGifEmptyClickListener implements View.OnClickListener {
    final AddGifAdapter adapter;

    AddGifEmptyClickListener(AddGifAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
