/*
 * Reads the JSON array of help packages returned by the version request. It looks for the entry
 * whose name matches the app's version code and passes that entry's url, name and md5 to
 * downloadHelpPackage.
 */
package com.privetix.paidashi.presentation.activity;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.privetix.framework.beans.net.JsonArrayHandler;

class HelperVersionResponseHandler extends JsonArrayHandler {
  final HelperActivity helperActivity;

  HelperVersionResponseHandler(HelperActivity helperActivity) {
    this.helperActivity = helperActivity;
  }

  @Override
  public void onJsonArray(int statusCode, Header[] headers, JSONArray response) {
    try {
      for (int i = 0; i < response.length(); i++) {
        JSONObject obj = (JSONObject) response.get(i);
        // With an app version code of 12, only an entry named "pds_help_v12" matches; each
        // matching entry starts its own download.
        if (obj.getString("name").equals(
            "pds_help_v" + helperActivity.helpRepository.getAppVersionCode())) {
          String md5 = obj.getString("md5");
          String url = obj.getString("url");
          String zipName = obj.getString("name");
          helperActivity.downloadHelpPackage(url, zipName, md5);
        }
      }
    } catch (JSONException e) {
      // A missing "name", "md5" or "url" key raises JSONException here, which also stops checking
      // the entries after it.
      e.printStackTrace();
    }
  }

  @Override
  public void onJsonArrayFailure(int statusCode, Header[] headers, Throwable error,
      JSONArray response) {
    // On failure it only prints a line, so no download starts and the help page stays as it was.
    System.out.println("HelperActivity" + " onFail");
  }
}
