package com.privetix.paidashi.media;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.privetix.paidashi.camera.AppEnvironment;
import com.privetix.paidashi.media.whitelist.DeviceWhiteList;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Process-wide singleton. init must run before getInstance or any static helper below, because
 * they all read instance.context.
 */
public class MediaLibrary {

    private static MediaLibrary instance=null;

    private Context context=null;

    private int serverState=0;

    private ScreenShotUtils config;

    private boolean rooted;

    private MediaLibrary(Context context){
        this.context=context;
    }

    /**
     * Only the first call's context and startServer take effect. Later calls return the existing
     * instance unchanged until release clears it.
     */
    static synchronized MediaLibrary init(Context context,boolean startServer){
        if(instance==null){
            instance=new MediaLibrary(context);
            instance.configure(startServer);
        }
        return instance;
    }

    /**
     * 获取媒体库实例
     */
    public static MediaLibrary getInstance(){
        if(instance==null){
            throw new MediaException("media libray not init!");
        }
        return instance;
    }


    /**
     * On SDK 20 and above this is always false. Below that, a true result is cached in rooted,
     * while a false result is probed again on every call.
     */
    public boolean canCaptureFramebuffer(){
        if(android.os.Build.VERSION.SDK_INT>=20){
            return false;
        } else {
            if(rooted || config.isScreenShotServerStarted()){
                return true;
            }  else {
                try {
                    // Reading fb0 through the root shell proves framebuffer access directly. If
                    // that probe fails or throws, an su binary on disk is taken as enough.
                    if(Shell.checkCommandAtShell("cat /dev/graphics/fb0 > /dev/null",Shell.startRootShell())){
                        rooted=true;
                    } else {
                        rooted=isSuInstalled();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    rooted=isSuInstalled();
                }
                return rooted;
            }
        }
    }

    /**
     * config is created here whether or not the server starts. Members that use config therefore
     * depend on init having run.
     */
    private void configure(boolean startServer){
        config = new ScreenShotUtils();

        config.setContext(context);

        //包名所在路径
        config.setPaidashiAppDirectory(context.getFilesDir().getParent());
        config.setScreenShotServerLogFile("log.txt");
        config.setScreenShotServerName("s3");

        config.setScreenShotServerLogLevel(4);
        config.setScreenShotInjectName("inject");

        // The log file is created only when the server is started.
        if(startServer) {
            startServer();
            initLogFile();
        }
    }

    public void initLogFile(){
        createWritableFile(AppEnvironment.getInstance().getWorkDir() + "/log.txt");
    }

    /**
     * Connects on port 42389, sends release, then end sends stop and closes. IO failures are only
     * logged, so init continues. The 1.5 second sleep blocks the calling thread.
     */
    private void startServer(){
        try {
            MediaControlClient client = new MediaControlClient(42389);
            client.begin();

            try {
                client.release();
            } finally {
                client.end();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the singleton so the next init builds a new one. Shell processes are closed even when
     * no instance exists.
     */
    public static void release(){
        if(instance !=null){
            instance =null;
        }
        Shell.closeAll();
    }

    public void stopScreenShot() {
        if (DeviceWhiteList.getInstance().isRestricted()) {
            config.stopScreenShotInject(true);
        }
    }

    public int getServerState(){
        return instance.serverState;
    }

    /**
     * 内部方法
     * @param timeout 等待屏幕画面返回倒计时.
     */
    private int startScreenShot(int timeout){
        int state=0;

        if(!config.isScreenShotServerStarted()) {
            try {
                Log.d("","call startScreenShotServer(true,"+timeout+")");
                state=config.startScreenShotServer(true,timeout);

                if(state>0) {
                    this.serverState=3;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.serverState=3;
        }
        if(serverState!=0){
            state=serverState;
        }  else if(isSuInstalled()){
            state=-2;
        } else if(timeout==-1) {
            state = -1;
        }
        return state;
    }

    /**
     * Only checks whether either fixed path exists.
     */
    private boolean isSuInstalled(){
        boolean result=false;

        final File file = new File("/system/bin/su");
        if(file!=null && file.exists()){
            result=true;
        } else {
            final File file2 = new File("/system/xbin/su");
            if(file2!=null && file2.exists()){
                result=true;
            }
        }
        return result;

    }


    public int captureDefault(){
        return captureScreen(60);
    }

    /**
     * 启动屏幕截屏等待.
     * @param timeout 超时
     */
    public int captureScreen(int timeout){
        DeviceWhiteList whiteList=DeviceWhiteList.getInstance();
        int started=startScreenShot(timeout);

        // The inject thread starts only on restricted devices, and only when the server reported
        // state 3.
        if(whiteList.isRestricted() && started==3){
            config.startScreenShotInject(true);
        }

        return started;
    }

    public int captureImmediate(){
        // With -1, a failed start without su reports -1 instead of the raw command result.
        return captureScreen(-1);
    }

    public int captureWithTimeout(int timeout){
        return captureScreen(timeout);
    }


    /**
     * With override false, an existing file is left as is. Otherwise FileOutputStream truncates
     * and rewrites it.
     */
    public static void copyRawResource(int id,String file,boolean override){
        File template = new File(file);
        if(!override){
            if(template.exists()){
                return;
            } else {
                try {
                    template.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        InputStream is = instance.context.getResources().openRawResource(id);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buf = new byte[0x1000]; // 4K buffer
            // Stops on a read of 0 as well as on -1 at end of stream.
            for (int i; (i = is.read(buf)) > 0; ) {
                fos.write(buf, 0, i);
            }
            is.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
        }

    }

    /**
     * Resources are written in array order into one file. An empty ids array leaves an empty file.
     */
    public static void concatRawResources(String file,boolean override,int[] ids){
        File template = new File(file);
        if(!override){
            if(template.exists()){
                return;
            } else {
                try {
                    template.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buf = new byte[0x1000]; // 4K buffer
            for (int id : ids) {
                is = instance.context.getResources().openRawResource(id);
                for (int i; (i = is.read(buf)) > 0; ) {
                    fos.write(buf, 0, i);
                }
                is.close();
            }
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
        }

    }

    private static void closeQuietly(Closeable c){
        if(c!=null){
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are only logged, so callers cannot tell whether the command succeeded.
     */
    private static void runShell(String cmd){
        try {
            Shell.startRESShell().addCommand(cmd);
            Shell.startRESShell().cleanOutput();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * 安装二进制文件，拼接资源文件写入应用数据目录下，且权限为711
     */
    public static void installBinary(String location,boolean override,int[] resources){
        // location is relative to the files directory. 711 gives the owner full access and others
        // execute only.
        String binPath=instance.context.getFilesDir().getAbsolutePath()+"/"+location;
        concatRawResources(binPath,override,resources);
        runShell("chmod 711 "+binPath);
    }

    public static void installBinary(int id,String location,boolean override){
        String binPath=instance.context.getFilesDir().getAbsolutePath()+"/"+location;
        copyRawResource(id,binPath,override);
        runShell("chmod 711 "+binPath);
    }

    /**
     * Takes an absolute path, unlike the install helpers, and uses mode 755.
     */
    public static void makeExecutable(String path){
        runShell("chmod 755 "+path);
    }

    public static void installFile(int id,String location,boolean override){
        String binPath=instance.context.getFilesDir().getAbsolutePath()+"/"+location;
        copyRawResource(id,binPath,override);
        // 644 makes the file owner read-write and read-only for others.
        runShell("chmod 644 "+binPath);
    }

    public static void createWritableFile(String file){
        File logFile = new File(file);

        // Only a newly created file gets mode 666. An existing file keeps its mode.
        if(!logFile.exists()){
            try {
                logFile.createNewFile();

                runShell("chmod 666 "+file);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public boolean isServerRunning(){
        return config.isScreenShotServerStarted();
    }

}
