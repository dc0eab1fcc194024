/*
 * Loads per-device feature flags (fb, hk, ss, pr) from a JSON file once, at construction, and
 * exposes them through getters. setup first reads the file as one object with a data block; if it
 * does not parse, DefaultSetup reads it as an array of entries matched against Build.MODEL,
 * ignoring case. A flag becomes true only when its value is the string 1, and flags keep their
 * field defaults when nothing is read.
 */
package com.privetix.paidashi.media.whitelist;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhiteList {
	private static final String TAG = WhiteList.class.getName();
	
	private JSONObject mWhiteList;
	private int mReadMode = 1;
	private boolean mSupported = true;
	private boolean mFBSupported = true;
	private boolean mHKSupported = false;
	private boolean mSSSupported = true;
	private boolean mPRSupported = true;
	private int mStride = 0;
	
	private Context mContext = null;
	
	public WhiteList(Context context, String path) {
		mContext = context;
		setup(path);
		
		// Runs after setup, so on API 18 and above hk is false whatever the file says.
		if (Build.VERSION.SDK_INT >= 18) {
			mHKSupported = false;
		}
	}
	
	// Fallback for a file holding an array of per-model entries
	private void DefaultSetup(String path){
		JSONArray jarray = JSONUtil.loadArrayFromFile(path);
		if(jarray!=null){
			JSONObject joData = null;
			try {
				for(int i = 0;i < jarray.length();i++){
					joData = jarray.getJSONObject(i);
					JSONObject data = joData.getJSONObject("data");
					// The first matching entry wins; a JSONException from any entry before it,
					// such as a missing data key, ends the search and leaves the defaults.
					if(data.getString("model").equalsIgnoreCase(android.os.Build.MODEL)){
						mFBSupported = data.getString("fb").equalsIgnoreCase("1");
						mHKSupported = data.getString("hk").equalsIgnoreCase("1");
						mSSSupported = data.getString("ss").equalsIgnoreCase("1");
						mPRSupported = data.getString("pr").equalsIgnoreCase("1");
						return ;
					}
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	private void setup(String path) {
		mWhiteList = JSONUtil.loadObjectFromFile(path);
		if (mWhiteList == null) {
			DefaultSetup(path);
			return;
		}
		
		Log.d(TAG, "Build.MODEL:" + Build.MODEL);
		Log.d(TAG, "Build.HARDWARE:" + Build.HARDWARE);
		
		try {
			// Flags are assigned in order, so a missing key keeps the flags read before it and
			// leaves those after it at their defaults.
			JSONObject joData = mWhiteList.getJSONObject("data");
			mFBSupported = joData.getString("fb").equalsIgnoreCase("1");
			mHKSupported = joData.getString("hk").equalsIgnoreCase("1");	
			mSSSupported = joData.getString("ss").equalsIgnoreCase("1");
			mPRSupported = joData.getString("pr").equalsIgnoreCase("1");
		} catch (JSONException e) {
		}
	}
	
	/**
	 * Read mode, supported and stride are never set from the file, so these getters return 1, true
	 * and 0.
	 */
	public int getReadMode() {
		return mReadMode;
	}
	
	public boolean getSupported() {
		return mSupported;
	}
	
	public boolean getFBSupported() {
		return mFBSupported;
	}
	
	public boolean getHKSupported() {
		return mHKSupported;
	}

	public boolean getSSSupported() {
		return mSSSupported;
	}
	
	public boolean getPRSupported() {
		return mPRSupported;
	}
	
	public int getStride() {
		return mStride;
	}
	
}
