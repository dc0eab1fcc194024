/*
 * Dispatches a click by the row holder's state: 0 calls confirmStop, 1 calls stopPublish, 2 calls
 * publish, and any other state does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ModeSwitchClickListener implements View.OnClickListener {
	final PublishManagerActivity.UploadTaskViewHolder holder;

	ModeSwitchClickListener(PublishManagerActivity.UploadTaskViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		switch(this.holder.state) {
		case 0:
			this.holder.confirmStop();
			break;
		case 1:
			this.holder.stopPublish();
			break;
		case 2:
			this.holder.publish();
		}

	}
}
