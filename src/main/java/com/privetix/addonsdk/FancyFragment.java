/*
 * Fragment base for addon screens that routes outgoing intents through IntentModifier.encode. It
 * restores results with IntentModifier.decode only when the hosting activity has a
 * getFancyActivity method that returns non-null. Subclasses receive results in onActivityResult2,
 * because onActivityResult is final.
 */
package com.privetix.addonsdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.framework.utils.Reflection;

public class FancyFragment extends Fragment {


	public FancyFragment() {
	}
	

	public Activity getFancyActivity(){
		Activity a=getActivity();
		// Asks the hosting activity by reflection for its fancy activity; when that yields null,
		// the hosting activity itself is returned.
		Activity fancy=(Activity) Reflection.invoke(a, "getFancyActivity");
		if(fancy==null){
			return a;
		}
		return fancy;
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
	
	@Override
	public void startActivity(Intent intent, Bundle options) {
		super.startActivity(IntentModifier.encode(intent,getActivity()), options);
	}
	
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(IntentModifier.encode(intent,getActivity()), requestCode);
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		super.startActivityForResult(IntentModifier.encode(intent,getActivity()), requestCode,options);
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		Activity fancyA=(Activity) Reflection.invoke(getActivity(), "getFancyActivity");
		if(fancyA==null){
			onActivityResult2(requestCode, resultCode, data);
		}else{
			// Decoding only when a fancy activity exists means results delivered to a plain host
			// activity keep their extras exactly as received.
			onActivityResult2(requestCode, resultCode, IntentModifier.decode(data));
		}
	}
	
	protected void onActivityResult2(int requestCode, int resultCode, Intent data){}
}
