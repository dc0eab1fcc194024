/*
 * Handles a tap on a game category. With at most one category loaded, the activity simply
 * finishes. Otherwise the category's code and message go to NonGameIDSelectActivity as "first" and
 * "firstLable", started for a result with request code 100.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.domain.StatusResult;

class GameSelectItemClickListener implements View.OnClickListener {
    final GameSelectActivity activity;
    final StatusResult category;

    GameSelectItemClickListener(GameSelectActivity activity, StatusResult category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // mGames must already be set when a row is tapped.
        if (activity.mGames.length <= 1) {
            activity.finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("first", category.code);
            bundle.putString("firstLable", category.message);
            Intent it = new Intent();
            it.setClassName(activity.mContext.getPackageName(), NonGameIDSelectActivity.class.getName());
            it.putExtras(bundle);
            activity.startActivityForResult(it, 100);
        }
    }
}
