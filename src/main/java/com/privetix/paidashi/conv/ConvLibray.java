package com.privetix.paidashi.conv;

import android.content.Context;
import android.util.Log;

/**
 * Entry point for initialising the conv library.
 */
public class ConvLibray {
  private static final String TAG = ConvLibray.class.getSimpleName();

  /**
   * Initialises the shared ConvContext.
   * @param context The context used to resolve the files and cache directories.
   */
  public static void initialise(Context context) {
      Log.i(TAG, "initialise begin");
      // Only the first call's context is used. ConvContext.getInstance throws until this has run.
      ConvContext.initInstance(context);
      Log.i(TAG, "initialise end");
  }
}
