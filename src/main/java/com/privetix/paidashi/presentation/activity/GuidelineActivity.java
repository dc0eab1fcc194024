/*
 * Shows a full-screen translucent guide screen with two buttons wired to listeners, and swallows
 * the back key so it cannot close the screen. launch opens the recorder bar, schedules this
 * activity to finish 400 ms later, and then calls goToHome.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.ActivityNavigator;

public class GuidelineActivity extends InjectingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme and window feature are set before setContentView, since requestWindowFeature
        // must come before content is added.
        setTheme(android.R.style.Theme_Translucent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams
                .FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guideline);
    }

    @Override
    public void onInjectView(View rootView) {
        rootView.findViewById(R.id.btnIKnow).setOnClickListener(new GuidelineClickListener(this));
        rootView.findViewById(R.id.btn_vip).setOnClickListener(new GuidelineVipClickListener(this));
    }

    final void launch() {
        startRecorderAndFinish();
        goToHome();
    }

    private void startRecorderAndFinish() {
        ActivityNavigator.startRecorderBar(this);
        // Finishing waits 400 ms after the recorder bar is started.
        ThreadUtils.postOnUiDelayed(new GuidelineFinishRunnable(this), 400L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void inject(Object object) {
        component.inject(this);
        super.inject(object);
    }
}
