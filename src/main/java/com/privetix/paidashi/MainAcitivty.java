/*
 * Activity whose onCreate only logs and fills a local ActivityInfo. It sets no content view.
 */
package com.privetix.paidashi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class MainAcitivty extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("mainactivit","onCreate: ");
        ActivityInfo info=new ActivityInfo();
        info.name="mainActivity";
    }
}
