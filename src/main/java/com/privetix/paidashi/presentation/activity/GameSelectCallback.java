/*
 * Item click listener for the game list fragment. It passes the clicked StatusResult straight to
 * the activity's finishWithGame.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.domain.StatusResult;
import com.privetix.paidashi.presentation.fragment.GameFragmentBase;

class GameSelectCallback implements GameFragmentBase.OnItemClickListener {
	final GameIDSelectActivity activity;

	GameSelectCallback(GameIDSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(StatusResult result) {
		activity.finishWithGame(result);
	}
}
