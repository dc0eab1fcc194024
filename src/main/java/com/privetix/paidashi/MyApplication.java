/*
 * Application subclass that adds nothing beyond MultiDexApplication's multidex setup.
 */
package com.privetix.paidashi;

import android.support.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication{
}
