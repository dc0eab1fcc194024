package com.privetix.paidashi.media;

import android.app.ActivityManager;
import android.app.ListActivity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProcMgrActivity extends ListActivity {

    /**
     * This field is static, so all instances share one snapshot. It reflects the last
     * refreshProcesses call, not live state.
     */
    private static List<ActivityManager.RunningAppProcessInfo> runningProcesses=null;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // This empty list is replaced at once by refreshProcesses. It only guards the window
        // before that call.
        runningProcesses=new ArrayList<ActivityManager.RunningAppProcessInfo>();
        refreshProcesses();
        buildProcessMaps();
    }


    public void buildProcessMaps(){
        ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();
        for(ActivityManager.RunningAppProcessInfo info:runningProcesses){
            HashMap<String,String> item=new HashMap<String,String>();
            item.put("proc_name",info.processName);
            item.put("proc_id",""+info.pid);
            list.add(item);
        }
    }


    /**
     * A process counts as running when procname contains its name. For example, "com.x:remote"
     * matches a running "com.x".
     */
    public boolean isProcessRunning(String  procname){
        boolean result=false;

        ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();
        for(ActivityManager.RunningAppProcessInfo info:runningProcesses){
            // This matches on substrings, not exact names. Call refreshProcesses first for a
            // current answer.
            if(procname.contains(info.processName)){
                result=true;
                break;
            }
        }

        return result;
    }


    /**
     * Returns the process count and replaces the shared snapshot used by isProcessRunning.
     */
    public int refreshProcesses(){
        ActivityManager  am=(ActivityManager)getSystemService(ACTIVITY_SERVICE);
        runningProcesses=am.getRunningAppProcesses();
        return runningProcesses.size();
    }

}
