package com.privetix.paidashi.media;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.privetix.framework.u85db.u5cac;
import com.privetix.paidashi.media.whitelist.DeviceWhiteList;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class ScreenShotUtils {

    private String paidashiAppDirectory;
    private String screenShotServerName;
    private String screenShotServerTmpFile;
    private String screenShotServerLogFile;
    private int screenShotServerLogLevel;
    private String screenShotInjectName;

    private Context mCtx = null;


    public ScreenShotUtils() {
    }

    public ScreenShotUtils(String paidashiAppDirectory, String screenShotServerName, String screenShotServerTmpFile, String screenShotServerLogFile) {
        this.paidashiAppDirectory = paidashiAppDirectory;
        this.screenShotServerName = screenShotServerName;
        this.screenShotServerTmpFile = screenShotServerTmpFile;
        this.screenShotServerLogFile = screenShotServerLogFile;
    }


    public String getPaidashiAppDirectory() {
        return paidashiAppDirectory;
    }

    public void setContext(Context context) {
        mCtx = context;
    }

    public void setPaidashiAppDirectory(String paidashiAppDirectory) {
        // Stored in canonical form because the value both builds the server command line and is
        // matched against ps output. On IOException the previous value is kept.
        File f = new File(paidashiAppDirectory);
        try {
            this.paidashiAppDirectory = f.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getScreenShotServerName() {
        return screenShotServerName;
    }

    public void setScreenShotServerName(String screenShotServerName) {
        this.screenShotServerName = screenShotServerName;
    }

    public String getScreenShotServerTmpFile() {
        return screenShotServerTmpFile;
    }

    public void setScreenShotServerTmpFile(String screenShotServerTmpFile) {
        this.screenShotServerTmpFile = screenShotServerTmpFile;
    }

    public String getScreenShotServerLogFile() {
        return screenShotServerLogFile;
    }

    public void setScreenShotServerLogFile(String screenShotServerLogFile) {
        this.screenShotServerLogFile = screenShotServerLogFile;
    }

    public int getScreenShotServerLogLevel() {
        return screenShotServerLogLevel;
    }

    public void setScreenShotServerLogLevel(int screenShotServerLogLevel) {
        this.screenShotServerLogLevel = screenShotServerLogLevel;
    }

    public void setScreenShotInjectName(String screenShotInjectName){
        this.screenShotInjectName = screenShotInjectName;
    }

    final int getProcessPid(String proName){
        // Only the first space-separated token is matched. The first ps line containing it wins,
        // and its second column is taken as the pid. Returns -1 when nothing matches or the shell
        // fails.
        String[] strArray = proName.split(" ");
        int pid = -1;
        try{
            Shell shell = Shell.startShell();
            shell.addCommand("ps");
            String line;
            while((line = shell.readLine()) != null){
                if(line.contains(strArray[0])){
                    pid = Integer.parseInt(line.split("\\s+")[1]);
                    break;
                }
            }
            shell.cleanOutput();
        }catch (IOException e){
            e.printStackTrace();
        }
        return pid;
    }

    private boolean isHooked(){
        return false;
    }
    public String getScreenShotServerUser() {
        String proLine = null;
        try{
            Shell shell = Shell.startShell();
            shell.addCommand("ps");
            String line;
            while((line = shell.readLine()) != null){
                // Returns the first ps column, the owner, of the first line containing the app
                // directory, or null when none does.
                if(line.contains(paidashiAppDirectory)){
                    proLine = line.split("\\s+")[0];
                    break;
                }
            }
            shell.cleanOutput();
        }catch (IOException e){
            e.printStackTrace();
        }
        return proLine;

    }

    /**
     * Running means port 42389 accepts a connection and a bye. Any exception counts as not
     * running.
     */
    public boolean isScreenShotServerStarted() {
        boolean success = true;
        try {
            ScreenShot screenShot = new ScreenShot(42389);
            screenShot.open();
            screenShot.close();
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }

        return success;
    }

    boolean isCmdStarted(String name){
        ProcMgrActivity procMgrActivity = new ProcMgrActivity();
        procMgrActivity.refreshProcesses();
        procMgrActivity.isProcessRunning(name);
        return false;
    }

    int _execPermRootFinish = 0;

    /**
     * Constructing an instance starts the thread. On a network failure it sets _execPermRootFinish
     * to -1 and the field ret to -7.
     */
    class NewThread implements Runnable {
        Thread t;

        NewThread() {
            t = new Thread(this, "Demo Thread");
            System.out.println("Child thread: " + t);
            t.start();
        }

        public void run() {
            Log.d("PermRoot","_execPermRoot CheckThread Start: " + System.currentTimeMillis());
            try {
                URL url = new URL("http://api.vendor.example/Channel/permission");//URL地址
                URLConnection con = url.openConnection();
                con.setConnectTimeout(4000);
                con.setReadTimeout(4000);
                InputStream in = con.getInputStream();
                BufferedReader bd = new BufferedReader(new InputStreamReader(in));
                StringBuffer sb = new StringBuffer();
                String text;

                while ((text = bd.readLine()) != null) {
                    sb.append(text).append("/n");
                }

                System.out.println(sb.toString());

            } catch (MalformedURLException e) {
                _execPermRootFinish = -1;
                ret = -7;
                e.printStackTrace();
            } catch (IOException e) {
                _execPermRootFinish = -1;
                ret = -7;
                e.printStackTrace();
            }
            Log.d("PermRoot","_execPermRoot CheckThread End: " + System.currentTimeMillis());
            System.out.println("Exiting child thread.");
        }
    }


    final int _execCmd(boolean isRoot, String cmd) {
        return _execCmd(isRoot, cmd, 60);
    }


    /**
     * Returns 2 when the command was handed to the shell, or 0 if starting the shell failed. It
     * always sleeps 1 second afterwards, so callers block at least that long.
     */
    private int _execCmd(boolean isRoot, String cmd, int timeout){
        int ret = 0;
        Shell shell = null;
        try{
            Log.d("PermRoot","_execCmd time: " + System.currentTimeMillis());
            shell = isRoot?Shell.startRootShell():Shell.startShell();
            shell.addCommand(cmd);
            shell.cleanOutput();
            ret = 2;
        }catch (IOException e){
            if(u5cac.藦(mCtx))
            {

            }
            e.printStackTrace();
            ret = 0;
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return ret;
    }

    int execf = 0;
    int ret = 0;
    /**
     * Results: -1 for root on SDK 20 or later; 2 if already running or started as root; 1 if
     * started without root; -8 if the command ran but the port stays closed; 0 if the shell
     * failed.
     */
    public int startScreenShotServer(boolean isRoot) {
        return startScreenShotServer(isRoot, 60);
    }
    public int startScreenShotServer(boolean isRoot, int timeout) {
        if(isRoot && Build.VERSION.SDK_INT >= 20){
            return -1;
        }
        if (isScreenShotServerStarted())
            return 2;

        String cmd = null;
        int ret = 0;
        DeviceWhiteList deviceWhiteList = DeviceWhiteList.getInstance();
        // The app's lib directory is appended to the library path so the server binary in files/
        // can load its native libraries. Its arguments are -l for the log file and -L for the
        // level.
        cmd = "LD_LIBRARY_PATH=$LD_LIBRARY_PATH:" + paidashiAppDirectory + "/lib ";
        cmd += paidashiAppDirectory + "/files/" + screenShotServerName + " ";
        cmd += "-l " + paidashiAppDirectory + "/files/" + screenShotServerLogFile + " ";
        cmd += "-L " + screenShotServerLogLevel;
        String phone_model = android.os.Build.MODEL.toLowerCase(Locale.ENGLISH);
        if (deviceWhiteList.isAllowed()) {
            ret = _execCmd(isRoot, cmd, timeout);
        }else{
            // Devices not whitelisted for framebuffer capture get "-m 1".
            cmd += " -m 1";
            ret = _execCmd(isRoot, cmd, timeout);
        }
        if(isScreenShotServerStarted())
            ret = isRoot?2:1;
        else{
            if(ret > 0)
                ret = -8;
        }

        return ret;
    }

    public boolean startScreenShotInject(final boolean isRoot){
        final String paiDir = paidashiAppDirectory;
        // Runs on a new thread and returns true at once, whatever the outcome.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cmd = paiDir + "/files/inject";
                _execCmd(isRoot, cmd);
            }
        }).start();
        return true;
    }
    public boolean stopScreenShotInject(final boolean isRoot){
        final String paiDir = paidashiAppDirectory;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // "-u" is not run when a ps line matches the inject path.
                if(getProcessPid(paiDir + "/files/inject") > 0)
                    return;
                String cmd = paiDir + "/files/inject -u";
                _execCmd(isRoot, cmd);
            }
        }).start();
        return true;
    }

    public boolean stopScreenShotServer() {
        boolean success = true;

        if (!isScreenShotServerStarted())
            return success;

        // The kill runs in a root shell only when the server's owner column reads "root".
        String user = getScreenShotServerUser();
        Integer pid = getProcessPid(this.paidashiAppDirectory + "/files/" + this.screenShotServerName);
        // If no pid is found, nothing is killed and true is returned.
        if( pid >= 0)
        {
            String cmd = "kill -9 " + pid;
            try {
                Shell shell = (user.equals("root"))?Shell.startRootShell():Shell.startShell();
                shell.addCommand(cmd);
                shell.cleanOutput();
            } catch (IOException e) {
                e.printStackTrace();
            }

            success = getProcessPid(this.paidashiAppDirectory + "/files/" + this.screenShotServerName) < 0;
        }

        return success;
    }

    public boolean stopScreenShotServer2() {
        boolean success = true;

        if (!isScreenShotServerStarted())
            return success;

        try {
            // Asks the server to exit through the protocol instead of killing it, then waits 1.5
            // seconds and reports success only if the port no longer accepts connections.
            ScreenShot screenShot = new ScreenShot(42389);
            screenShot.open();
            screenShot.shutdownServer();
            screenShot.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        success = !isScreenShotServerStarted();
        return success;
    }

}
