/*
 * Parses the hot-people distribution response for DashboardV2HotPeopleTask. On code 0 with a
 * non-empty data.idol array, the first entry's bid and nickname fill the sale view, and that view
 * is shown. It then posts a VipEvent "9" carrying the data JSON and sets loggedIn, so a later run
 * of the task drops the view. Failures are ignored.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.protocol.paidashi.data.HotPeople;
import com.privetix.protocol.paidashi.event.VipEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HotPeopleResponseHandler extends ObjectResponseHandler {
final DashboardV2HotPeopleTask task;
@Override
protected void onSuccess(JSONObject response) {
	JSONObject data;
	try {
		// optInt returns 0 when "code" is absent, so a response without a code counts as success.
		if (response.optInt("code") == 0) {
			data = response.optJSONObject("data");
			if (data != null) {
				JSONArray idolArray = data.optJSONArray("idol");
				if (idolArray != null) {
					List<HotPeople> hotPeoples = new ArrayList<>();
					for (int i = 0; i < idolArray.length(); i++) {
						// getJSONObject throws for a non-object entry, which stops parsing the
						// whole response and lands in the catch.
						JSONObject idolItem = idolArray.getJSONObject(i);
						HotPeople people = new HotPeople();
						people.setBid(idolItem.optString("bid"));
						people.setNickName(idolItem.optString("nickname"));
						hotPeoples.add(people);
					}
					if (hotPeoples.size() != 0) {
						task.activity.hotPeopleSaleView.getSaleInfo().setCode(hotPeoples.get(0).getBid());
						task.activity.hotPeopleSaleView.getSaleInfo().setLabel(hotPeoples.get(0).getNickName());
						task.activity.hotPeopleSaleView.showDialog();
						PrivetixBus.post(new VipEvent("9", data.toString()));
						task.activity.loggedIn = true;
					}
				}
			}
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}

}

@Override
protected void onFailure(Throwable error,String code , String msg ) {

}
HotPeopleResponseHandler(DashboardV2HotPeopleTask dashboardV2HotPeopleTask) {
	this.task = dashboardV2HotPeopleTask;
}
}
