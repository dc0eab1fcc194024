/*
 * Handles a tap on the catalog panel's fixed header row. It moves the highlight from the
 * previously selected label to this one, then opens GameIDSelectActivity for a result with request
 * code 101.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

class CatalogHeaderClickListener implements View.OnClickListener {
    final GameCatalogPanel panel;
    final TextView label;

    CatalogHeaderClickListener(GameCatalogPanel panel, TextView label) {
        this.panel = panel;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent();
        if (panel.selectedLabel != null)
            panel.selectedLabel.setTextColor(Color.parseColor("#FFFFFF"));
        // The game mask is passed on only when the panel's catalog mask equals the header's own
        // text, so another selection sends no mask.
        if (panel.catalogMask.equals("手机游戏"))
            it.putExtra("game_mask", panel.gameMask);
        label.setTextColor(Color.parseColor("#ffc413"));
        panel.selectedLabel = label;
        it.setClassName(panel.activity, GameIDSelectActivity.class.getName());
        panel.activity.startActivityForResult(it, 101);
    }
}
