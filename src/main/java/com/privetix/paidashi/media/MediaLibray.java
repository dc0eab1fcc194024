/*
 * Holds process-wide static state for the media module: the application, the package context, a
 * resource helper, a dependency component and the checked screen color format. initialize has to
 * run before the getters are useful, because they return these fields, and the non-attached paths
 * of getApplicationInfo and getHostPackageName dereference the stored application. It builds the
 * component, then loads quality settings, directories, constants, resources and device data in
 * that order. Resource later derives logo file paths from the initialised app directory and from
 * device properties.
 */
package com.privetix.paidashi.media;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.utils.SystemPropertyReader;
import com.privetix.paidashi.media.cpumark.DeviceCPU;
import com.privetix.paidashi.media.module.DaggerMediaComponent;
import com.privetix.paidashi.media.module.MediaComponent;
import com.privetix.paidashi.media.module.MediaModule;
import com.privetix.paidashi.media.rm.ResourceHelper;
import com.privetix.paidashi.media.util.Constants;
import com.privetix.paidashi.media.whitelist.DeviceWhiteList;
import com.privetix.paidashi.common.AppDirectories;
import com.privetix.system.component.GlobalComponentProvider;

import java.io.IOException;

public class MediaLibray {
    private static final String TAG = MediaLibray.class.getSimpleName();

    private static Application sApp;
	private static Context sPackageContext;
    private static Resource sResource;
    /**
     * Zero means unchecked; isColorFormatChecked reports true only after getScreenColorFormat
     * stores a positive value.
     */
    private static int mColorFormat = 0x00000000;
    public static MediaComponent mediaComponent;

	public static Resource getResource() {
		return sResource;
	}

	public static Context getPackageContext() {
		return sPackageContext;
	}

    public static Application getApp(){
        return sApp;
    }

	// 是否是插件模式，支持宿主与插件模式
	public static boolean isAttached() {
        return HostEnvironment.isAttached();
	}

    // 获得宿主包名
    public static String getHostPackageName() {
        return getApp().getPackageName();
    }

	public static String getAddonPackageName() {
        return getApplicationInfo().packageName;
	}

    public static ApplicationInfo getApplicationInfo(){
        // In attached mode the package info comes from HostEnvironment, otherwise from the stored
        // application, which needs initialize to have run.
        return isAttached() ? HostEnvironment.getPackageInfo() : getApp().getApplicationInfo();
    }

	public static AppDirectories getConvContext() {
		return AppDirectories.getInstance();
	}

    public static void initialize(Application application, Context packageContext, boolean  attached) {
        Log.i(TAG, "initialise begin");
        // Stored first because CreateQualArray below calls getAddonPackageName, which reads the
        // application when not attached.
        sApp = application;
        sPackageContext = packageContext;


            //开始编译Mediacomponent
            mediaComponent = DaggerMediaComponent.builder()
                    .privetixGlobalComponent(GlobalComponentProvider.get())
                    .mediaModule(new MediaModule(packageContext))
                    .build();

        AVParameters.CreateQualArray(packageContext, getAddonPackageName());

        Log.d("xxxx", " ConvContext.initialize");
        // Set up before any logo path is built, since the Resource logo getters call
        // AppDirectories.getInstance().getPath().
        AppDirectories.initialize(packageContext);
        Log.d("xxxx", " ConvContext.initialize_success");
        Constants.loadFromContext(packageContext, "", "addon");

		sResource = new Resource(); {
			sResource.setup(packageContext, attached);
		}

		Tools.initInstance(packageContext, attached);
        DeviceWhiteList.initialize(packageContext);
        DeviceCPU.getInstance().requestCpuInfo();

        Log.i(TAG, "initialise end11111");
    }

    /**
     * Opens a ScreenShot, queries its color format and stores the checked value; close runs in
     * finally once open has returned, and an IOException is printed while the previous value stays
     * in place.
     */
    public static void getScreenColorFormat() {
        try {
            ScreenShot screenShot = new ScreenShot(); {
                screenShot.open();
                try {
                    screenShot.getScreenColorFormat();
                    mColorFormat = screenShot.isColorFormatChecked();
                } finally {
                    screenShot.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isColorFormatChecked() {
        return mColorFormat > 0;
    }

    public static final int getSuggestRecordLevel() {
        return DeviceCPU.getInstance().getSuggestLevel();
    }

    public static MediaComponent getMediaComponent(){
        return mediaComponent;
    }

	public static class Resource {
		public void setup(Context context, boolean attached) {
            ResourceHelper.setupResources(context, attached);
		}

		/**
		 * Picks privetix.png when the first device property exists or the ROM version property
		 * contains the checked marker, otherwise privetix2.png on API 21 and later. If reading the
		 * properties throws IOException, or the device is below API 21, the final line applies the
		 * SDK rule alone: API 19 gives privetix.png.
		 */
		public String getLogo_privetix() {
            try {
                //判断 ro.yunos.device.cpu 存在则是yunos
                if (SystemPropertyReader.getInstance().containsKey("ro.yunos.device.cpu")) {
                    return AppDirectories.getInstance().getPath() + "/privetix.png";
                }
                //手机类型判断  oppo 单独出png
                if (SystemPropertyReader.getInstance().getProperty("ro.rom.different.version", "unknown").contains("ColorOS")) {
                    return AppDirectories.getInstance().getPath() + "/privetix.png";
                }
                //Android 5.0+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return AppDirectories.getInstance().getPath() + "/privetix2.png";
                }
            } catch (IOException e){
                e.printStackTrace();
            }
            return  Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? AppDirectories.getInstance().getPath() + "/privetix2.png" : AppDirectories.getInstance().getPath() + "/privetix.png";

		}

		/**
		 * Always the newer logo name, whatever the device.
		 */
		public String getCameraLogo_privetix() {
			return AppDirectories.getInstance().getPath() + "/privetix2.png";
		}
	}
}
