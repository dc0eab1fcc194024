/*
 * Process-wide singleton that initInstance builds once from a Context. It records the files
 * directory, the cache directory (created if missing) and the canonical lib directory, then loads
 * the native library through Dummy.loadLibrary. getInstance throws ConvException until
 * initInstance has run. The exec prefix and the .so directory both equal the files directory.
 */
package com.privetix.paidashi.conv;

import android.content.Context;
import android.util.Log;

import com.privetix.paidashi.conv.exception.ConvException;
import com.privetix.paidashi.media.Dummy;

import java.io.File;
import java.io.IOException;

public class ConvContext {

  private static ConvContext mInstance = null;

  private Context mCtx = null;
  private String mFilesDir = "";
  private String mCacheDir = "";

  private String mLibsDir = "";

  private String soFileDir = "";

  private ConvContext(Context ctx) {
      mCtx = ctx;
  }

  /**
   * Later calls return the first instance and ignore the Context they pass.
   */
  public static ConvContext initInstance(Context ctx) {
      if (mInstance == null) {
          mInstance = new ConvContext(ctx);
          mInstance.init();
      }
      return mInstance;
  }

  public static ConvContext getInstance() {
      if (mInstance == null) {
          throw new ConvException("conv context is null!");
      }
      return mInstance;
  }

  private void init() {
      String filesDir = mCtx.getApplicationContext().getFilesDir().getAbsolutePath();
      String cacheDir = mCtx.getApplicationContext().getCacheDir().getAbsolutePath();
      this.setFilesDir(filesDir);
      this.setCacheDir(cacheDir);
      // The lib directory is a sibling of the files directory: "<app>/files" gives "<app>/lib",
      // made canonical in setLibsDir.
      this.setLibsDir(mCtx.getApplicationContext().getFilesDir().getParent() + "/lib");
      soFileDir = mFilesDir;
      Log.d("@@@", "soFileDir:" + soFileDir);

      Dummy.loadLibrary();
  }

  private void setFilesDir(String filesDir) {
      mFilesDir = filesDir;
  }

  public String getFilesDir() {
      return mFilesDir;
  }

  public String getCacheDir() {
      return mCacheDir;
  }

  public String getSoFileDir() {
      return soFileDir;
  }

  private void setCacheDir(String cacheDir) {
      mCacheDir = cacheDir;

      File f = new File(cacheDir);
      if (!f.exists()) {
          f.mkdir();
      }
  }

  private void setLibsDir(String libsDir) {
      // note: 将lib路径规格化
      File f = new File(libsDir);
      // If the path cannot be made canonical, mLibsDir keeps its earlier value and only the stack
      // trace is printed.
      try {
          mLibsDir = f.getCanonicalPath();
      } catch (IOException e) {
          e.printStackTrace();
      }
  }

  public String getExecPrefix() {
      return mFilesDir;
  }

  public String getPreset() {
      return mFilesDir + "/" + "utralfast";
  }
}
