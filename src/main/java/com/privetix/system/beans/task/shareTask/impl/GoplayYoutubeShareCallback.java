/*
 * Maps the result of a YouTube share request onto its GoplayYoutubeShareTask. A reply with code 1
 * completes the task, while another code, an unreadable reply or a transport failure each end in
 * doFail.
 */
package com.privetix.system.beans.task.shareTask.impl;

import org.json.JSONException;
import org.json.JSONObject;

import com.privetix.framework.beans.net.ObjectResponseHandler;

class GoplayYoutubeShareCallback extends ObjectResponseHandler {
    final GoplayYoutubeShareTask youtubeShareTask;

    GoplayYoutubeShareCallback(GoplayYoutubeShareTask shareTask, int reqCode) {
        super(reqCode);
        this.youtubeShareTask = shareTask;
    }


    @Override
	protected void onSuccess(JSONObject jsonResponse) {
		
		try {
			int code =  jsonResponse.getInt("code");
			if(code == 1) {
				youtubeShareTask.doComplete(jsonResponse);
			}
			else {
				// The failing code is passed as text, so 0 becomes "0", with an empty third
				// argument.
				youtubeShareTask.doFail(null, String.valueOf(code), "");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			youtubeShareTask.doFail(e,"",e.toString());
		}
	}


	@Override
	protected void onFailure(Throwable e, String status, String code) {
		youtubeShareTask.doFail(e,status,code);
	}
}
