/*
 * Handles a tap on one category row of the catalog panel. With at most one category there is
 * nothing to drill into, so the panel just closes. Otherwise the category's code and message go to
 * NonGameIDSelectActivity as "first" and "firstLable", started for a result with code 101, and the
 * tapped row takes the highlight.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privetix.paidashi.domain.StatusResult;

class CatalogItemClickListener implements View.OnClickListener {
    final GameCatalogPanel panel;
    final StatusResult category;
    final TextView label;

    CatalogItemClickListener(GameCatalogPanel panel, StatusResult category, TextView label) {
        this.panel = panel;
        this.category = category;
        this.label = label;
    }

    @Override
    public void onClick(View view) {

        if (panel.categories.length <= 1) {
            panel.dismiss();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("first", category.code);
            bundle.putString("firstLable", category.message);
            // The game mask is forwarded only if this row is the category named by the panel's
            // catalog mask.
            if (panel.catalogMask.equals(category.message)) {
                bundle.putString("game_mask", panel.gameMask);
            }
            // The old highlight is reset to white before this label takes it, so a single row
            // stays highlighted.
            if (panel.selectedLabel != null)
                panel.selectedLabel.setTextColor(Color.parseColor("#FFFFFF"));
            label.setTextColor(Color.parseColor("#ffc413"));
            panel.selectedLabel = label;
            Intent it = new Intent();
            it.setClassName(panel.activity, NonGameIDSelectActivity.class.getName());
            it.putExtras(bundle);
            panel.activity.startActivityForResult(it, 101);
        }
    }
}
