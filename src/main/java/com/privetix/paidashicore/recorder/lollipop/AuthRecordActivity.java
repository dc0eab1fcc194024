/*
 * Launches an addon activity that asks for screen capture permission through CaptureHelper and
 * reports progress on the MVC event bus. start() posts an AuthEvent with stage "1" once the launch
 * is requested, and the result handler posts stage "2" carrying the token, result code and data.
 * The token and isRecord flag travel as intent extras: isRecord picks the CaptureHelper request,
 * and the token goes back to CaptureHelper with the result.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.privetix.addonsdk.api.AbsAddonActivity;
import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.recorder.application.event.AuthEvent;

public class AuthRecordActivity extends AbsAddonActivity {
    private static final String TAG = "AuthRecordActivity";

    private String token;

    private boolean isRecord;

    private static boolean resultReceived = false;

    private static boolean startedFromActivity = false;

    /**
     * Read in onCreate: true picks the full-screen translucent theme, false the plain translucent
     * one. Being static, it applies to every later launch.
     */
    public static boolean translucent = true;

    public static void start(Context context, String token,boolean isRecord){

        Intent intent = new Intent(context,AuthRecordActivity.class);
        intent.putExtra("token",token);
        intent.putExtra("isRecord",isRecord);
        AddonTools.adaptIntent(intent);

        RecordLogger.logDebug(TAG,"authrecorderactivity.......");

        // From an Activity the launch stays in the caller's task with no transition animation; any
        // other Context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            startedFromActivity = true;
            act.startActivity(intent);
            act.overridePendingTransition(0,0);
        }else{
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startedFromActivity = false;
            context.startActivity(intent);
        }

        // Posted as soon as the launch is requested, not when permission is granted.
        MvcEventBus.post(new AuthEvent("1", isRecord));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window this activity
        // creates.
        if(translucent){
            setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        }else{
            setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        }

        super.onCreate(savedInstanceState);
        token = getIntent().getStringExtra("token");
        // A missing isRecord extra defaults to true, which takes the primary request.
        isRecord = getIntent().getBooleanExtra("isRecord",true);

        // The request is made from the host container activity when there is one, otherwise from
        // this activity.
        Activity act = getContainerActivity();
        if (act == null) {
            act = this;
        }
        if (isRecord) {
            CaptureHelper.requestPrimary(act);
        } else {
            CaptureHelper.requestSecondary(act);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        resultReceived = true;
        CaptureHelper.onActivityResult(token, requestCode, resultCode, data);
        AuthRecordActivity.this.overridePendingTransition(0, 0);
        MvcEventBus.post(new AuthEvent("2", isRecord, token, resultCode, data));
        moveTaskToBack(true);
        finish();
    }

    private static void goHome(){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        HostEnvironment.getApplication().startActivity(intent);
    }
}
