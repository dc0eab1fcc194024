/*
 * Reads a VIP info reply and forwards its data as VipEvents on the add-on event bus.
 */
package com.privetix.paidashi.application.command;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.protocol.paidashi.event.VipEvent;

import org.json.JSONObject;

class VipInfoHandler extends ObjectResponseHandler {

	final AccountEventHandler owner;

	VipInfoHandler(AccountEventHandler accountEventHandler) {
		owner = accountEventHandler;
	}

	/**
	 * A reply is forwarded only if it has code 0 and a data object holding an "idol" array. It
	 * goes out first as VipEvent "9" carrying the data JSON, then as VipEvent "10". A missing code
	 * reads as 0 through optInt, and any exception is printed and dropped.
	 */
	protected void onSuccess(JSONObject jsonobject) {
		try {
			if (jsonobject.optInt("code") == 0) {
				JSONObject jsonobject1 = jsonobject.optJSONObject("data");
				if (jsonobject1 != null
						&& jsonobject1.optJSONArray("idol") != null) {
					PrivetixBus.post(new VipEvent("9", jsonobject1.toString()));
					PrivetixBus.post(new VipEvent("10"));
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	protected void onFailure(Throwable throwable, String s, String s1) {
	}
}
