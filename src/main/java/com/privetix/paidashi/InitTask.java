/*
 * Initialisation sequence for PaidashiApp. It starts the core SDK and, on Android 4.3 and 4.4, may
 * run the BinaryInstaller when the media server is not running. It then queues auto-login on the
 * UI thread if the ROM allows it and initialises the editor. Only after all of that does it set
 * AppConstants.ready and post the finish event asynchronously, so listeners of that event see
 * ready as true.
 */
package com.privetix.paidashi;

import android.os.Build;
import android.util.Log;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.meditor.EditorManager;
import com.privetix.paidashi.application.event.AppEvent;
import com.privetix.paidashi.install.BinaryInstaller;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashi.media.MediaLibrary;

class InitTask implements Runnable {
    final PaidashiApp outer;

    InitTask(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        //初始化paidashi
        Log.d("xxxx", " paidashi.initialize");
        outer.coreSdk.initialize(outer.application, outer.appContext, outer.domain.isVersionChanged());
        Log.d("xxxx", " paidashi.initialize_success");
        // JELLY_BEAN_MR2 is API 18 and KITKAT is API 19. Every other API level skips the binary
        // check entirely.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2 || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            if (!MediaLibrary.getInstance().isServerRunning()) {//媒体服务没有启动
                BinaryInstaller installer = BinaryInstaller.getInstance();
                // For a files dir of /data/data/app/files, the parent /data/data/app plus /files
                // gives /data/data/app/files again.
                String destination = outer.appContext.getFilesDir().getParent() + "/files";
                int status = installer.checkStatus(destination);
                Log.d("AppMain", "statue=" + status);
                // Only status 2 triggers an install, and any other status leaves the binary as it
                // is. The install result is only logged, so a failed install does not stop
                // initialisation.
                if (status == 2) {
                    boolean ret = BinaryInstaller.getInstance().install(true, destination + "/s3");
                    Log.d("AppMain", "ret=" + ret);
                }
            }
        }
        if (RomUtils.shouldAutoLogin(HostEnvironment.getApplication())) {
            // Auto-login is queued rather than awaited, so it may run after ready has already been
            // set.
            ThreadUtils.runOnUiThread(new AutoLoginTask(InitTask.this));
        }
        // initialize media
        EditorManager.getInstance().init(MediaEnvironment.getApplication().getApplicationContext(), MediaEnvironment.getAppContext(), outer.domain.isVersionChanged());

        // Ready (the answer to the host's RequestReadyStateEvent) once the core and the editor are.
        AppConstants.ready = true;
        MvcEventBus.postAsync(new AppEvent("AppEvent_finish", "paidashi core"));

    }
}
