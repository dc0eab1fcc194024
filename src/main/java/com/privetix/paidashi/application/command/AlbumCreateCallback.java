/*
 * Passes an HTTP reply on to AlbumCreateHandler: a parsed JSON body is posted as its result, while
 * a failure drops the Throwable and hands only the two message strings to handleError.
 */
package com.privetix.paidashi.application.command;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONObject;

class AlbumCreateCallback extends ObjectResponseHandler {

	final AlbumCreateHandler owner;

	AlbumCreateCallback(AlbumCreateHandler albumCreateHandler) {
		owner = albumCreateHandler;
	}

	protected void onSuccess(JSONObject jsonobject) {
		owner.postResult(jsonobject);
	}

	protected void onFailure(Throwable throwable, String s, String s1) {
		owner.handleError(s, s1);
	}
}
