/*
 * Process-wide static holder for the application, its context, the media dependency component and
 * the logo resolver. initialize must run before the getters are used. Until then they return null,
 * and getPackageName2 fails on the null application; getHostPackageName fails the same way when no
 * host is attached. initialize also loads presets for the active package and starts the other
 * media subsystems in a fixed order. Hardware codec support is a count that only
 * detectHardwareCodecs fills in.
 */
package com.privetix.paidashi.media;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.utils.SystemPropertyReader;
import com.privetix.paidashi.camera.AppEnvironment;
import com.privetix.paidashi.camera.EnvironmentInitializer;
import com.privetix.paidashi.media.MediaComponentFactory.DaggerMediaComponent;
import com.privetix.paidashi.media.MediaComponentFactory.MediaComponent;
import com.privetix.paidashi.media.MediaComponentFactory.MediaPrefsModule;
import com.privetix.paidashi.media.download.AppInfo;
import com.privetix.paidashi.media.resource.ResourceInstaller;
import com.privetix.paidashi.media.u59cb.SuggestLevelManager;
import com.privetix.paidashi.media.whitelist.DeviceWhiteList;
import com.privetix.system.component.AppInjector;

import java.io.IOException;

public class MediaEnvironment 
{
  public static MediaComponent mediaComponent;
  private static LogoResolver logoResolver;
  private static Context appContext;
  private static Application application;          //应用对象
  private static final String LOG_TAG = MediaEnvironment.class.getSimpleName();
  /**
   * Stays 0 until detectHardwareCodecs succeeds, so hasHardwareCodecs reports false before that
   * call.
   */
  private static int hardwareCodecCount = 0;

  public static LogoResolver getLogoResolver() 
  {
      return logoResolver;
  }
  
  public static Context getAppContext()
  {
    return appContext;
  }
  
  public static Application getApplication()
  {
    return application;
  }
  
  public static boolean isHostAttached() 
  {
      return HostEnvironment.isAttached();
  }
  
  public static String getPackageName2()
  {
    return getApplication().getPackageName();
  }
  
  public static String getHostPackageName()
  {
      return getActiveApplicationInfo().packageName;
  }
  
  public static ApplicationInfo getActiveApplicationInfo() 
  {
      if (isHostAttached()) 
      {
          return HostEnvironment.getPackageInfo();
      }
      else 
      {
          return getApplication().getApplicationInfo();
      }
  }
  
  public static AppEnvironment getPlatformInfo()
  {
      return AppEnvironment.getInstance();
  }
  
  public static void initialize(Application application, Context appContext,boolean isAddon)
  {
    Log.i(LOG_TAG, "initialise begin");
    // The two fields are assigned first because getHostPackageName below falls back to
    // getApplication when no host is attached.
    MediaEnvironment.application = application;
    MediaEnvironment.appContext = appContext;
    mediaComponent = DaggerMediaComponent.builder()
        .appComponent(AppInjector.getGraph())
        .prefsModule(new MediaPrefsModule(appContext)).build();
    
    //当前活动应用的包名
    String packageName = getHostPackageName();
    AVParameters.loadPresets(appContext, packageName);
    Log.d("xxxx", " ConvContext.initialize");
    EnvironmentInitializer.init(appContext);
    Log.d("xxxx", " ConvContext.initialize_success");
    AppInfo.init(appContext, "", "addon");
    logoResolver = new LogoResolver();
    logoResolver.initialize(appContext,isAddon);
    MediaLibrary.init(appContext,isAddon);
    DeviceWhiteList.init(appContext);
    // Detects the level that getRecordMode returns later.
    SuggestLevelManager.getInstance().detectLevel();
    Log.i(LOG_TAG, "initialise end11111");
  }
  
  public static void detectHardwareCodecs() {
      MediaControlClient mediaClient;
      try {
          mediaClient = new MediaControlClient();
          // end sits in a finally block so it runs even if stop or getFrameSize throws. An
          // IOException is only printed and leaves hardwareCodecCount at its previous value.
          mediaClient.begin();
          try {
              mediaClient.stop();
              hardwareCodecCount = mediaClient.getFrameSize();
          } finally {
              mediaClient.end();
          }
      } catch (IOException e) {
          e.printStackTrace();
      }
  }

  public static boolean hasHardwareCodecs() {
      return (hardwareCodecCount > 0);
  }

  public static final int getRecordMode() 
  {     
      return SuggestLevelManager.getInstance().getLevel();
  }
  
  public static MediaComponent getMediaComponent()
  {
      return mediaComponent;
  }
  
  public static class LogoResolver
  {
      public LogoResolver()
      {}

      /**
       * Installs resources through ResourceInstaller; initialize calls this before
       * MediaLibrary.init.
       */
      public void initialize(Context context,boolean isAddon)
      {
          ResourceInstaller.setupResources(context,isAddon);
      }
      
      /**
       * Picks a file under the AppEnvironment base dir. It uses privetix.png when the
       * ro.yunos.device.cpu property exists or the ROM version property contains ColorOS;
       * otherwise privetix2.png on SDK 21 and newer, and privetix.png below that. For example, a
       * device on SDK 28 with neither property gets the base dir plus /privetix2.png. An
       * IOException from the property reader keeps /privetix.png.
       */
      public String resolveLogoPath()
      {
          String logoPath = "/privetix.png";
          
          try {
              if (SystemPropertyReader.getInstance().containsKey("ro.yunos.device.cpu"))
              {
                  logoPath = "/privetix.png";
              } else {
                    String diff = SystemPropertyReader.getInstance().getProperty("ro.rom.different.version", "unknown");
                    if (diff.contains("ColorOS")) {
                      logoPath = "/privetix.png";
                  } else {
                      int sdkInt = android.os.Build.VERSION.SDK_INT;
                      if (sdkInt >= 21) {
                          logoPath = "/privetix2.png";
                      } else {
                          logoPath = "/privetix.png";
                      }
                  }
              }
          } catch (IOException e) {
              e.printStackTrace();
          }
          
          return AppEnvironment.getInstance().getBaseDir() + logoPath;
      }
      
      /**
       * Returns the privetix2.png path on every device, with no property check.
       */
      public String getDefaultLogoPath()
      {
          return AppEnvironment.getInstance().getBaseDir() + "/privetix2.png";
      }
  }
}
