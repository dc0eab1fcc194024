/*
 * Pauses the app's recorder while the phone is dialling, ringing or in a call, and resumes it when
 * the line goes idle. An outgoing-call broadcast pauses directly. Any other broadcast registers
 * one static PhoneStateListener, whose call-state callbacks then drive pausing and resuming. The
 * recorder manager is fetched from the PaidashiManager singleton on each event and skipped when
 * null.
 */
package com.privetix.paidashicore.recorder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.privetix.paidashicore.PaidashiManager;

/**
 * Pauses screen recording while a phone call is in progress and resumes it when the call ends.
 */
public class PhotoStateReceiver extends BroadcastReceiver {
	private static boolean incomingFlag = false;//标记电话处理中()
	/**
	 * Static so it outlives the receiver instance; once non-null, later non-outgoing broadcasts do
	 * nothing.
	 */
	private static PhoneStateListener callListener;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Outgoing calls pause at once. Every other action received here falls to the else branch,
		// which registers a call-state listener once instead of acting itself.
		if (intent.getAction().
			equals("android.intent.action.NEW_OUTGOING_CALL")) {
          incomingFlag = false;
		  Log.d("@@@@","拨打电话");
		  // No recorder manager may exist yet, so the pause is skipped rather than risking a null
		  // dereference.
		  if(PaidashiManager.getInstance().getRecorderManager()!=null){
			  PaidashiManager.getInstance().getRecorderManager().pauseRecording();
		  }
        } else if (callListener == null) {
		  TelephonyManager photoManager = (TelephonyManager) context
				 .getSystemService(Context.TELEPHONY_SERVICE);
		  // Ringing and answered both pause, so a ring followed by pickup calls pauseRecording
		  // twice.
		  callListener = new PhoneStateListener()
                {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber)
                    {
                        super.onCallStateChanged(state, incomingNumber);
                        switch (state)
                        {
                            case TelephonyManager.CALL_STATE_RINGING://响铃状态
                                if(PaidashiManager.getInstance().getRecorderManager()!=null){
									PaidashiManager.getInstance().getRecorderManager().pauseRecording();

								 }
                              Log.d("@@@@","响铃");
                                break;
                            case TelephonyManager.CALL_STATE_OFFHOOK://接听状态
								 if(PaidashiManager.getInstance().getRecorderManager()!=null){
									 PaidashiManager.getInstance().getRecorderManager().pauseRecording();
								 }
                               Log.d("@@@@","接听");
                                break;
                            // Any return to idle calls resumeRecording, whether or not a pause
                            // came before it.
                            case TelephonyManager.CALL_STATE_IDLE://挂断
                              Log.d("@@@@","挂断");
								 if(PaidashiManager.getInstance().getRecorderManager()!=null){
									 PaidashiManager.getInstance().getRecorderManager().resumeRecording();
								 }
                                break;
                        }
                    }
                };
		  // Only call-state events are requested, so only onCallStateChanged fires on this
		  // listener.
		  photoManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

	

}
