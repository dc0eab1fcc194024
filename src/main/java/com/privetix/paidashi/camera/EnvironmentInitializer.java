/*
 * Builds the AppEnvironment singleton from a Context, logging around it, so later code can call
 * AppEnvironment.getInstance() without it throwing.
 */
package com.privetix.paidashi.camera;

import android.content.Context;
import android.util.Log;

public class EnvironmentInitializer {

    private static final String TAG = EnvironmentInitializer.class.getSimpleName();

    public static void init(Context context) {
        Log.i(TAG, "initialise begin");

        // initialization instance
        AppEnvironment.getInstance(context);

        Log.i(TAG, "initialise end");
    }
}
