/*
 * Full-screen translucent prompt that asks whether to share. afterInjectView saves the current app
 * version as the share version as soon as the prompt appears. onShareClick forwards this intent's
 * extras unchanged to ShareActivity and closes, and onNoShareClick only closes; both record a
 * click event.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.SettingsStore;

import javax.inject.Inject;

public class ShareViewActivity extends InjectingActivity {

    @Inject
    SettingsStore settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(android.R.style.Theme_Translucent);
        // requestWindowFeature has to come before setContentView, because window features cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share_view);
    }

    @Override
    public void onInjectView(View rootView) {
        rootView.findViewById(R.id.sureBtn).setOnClickListener(new ShareViewPlayClickListener(this));

        rootView.findViewById(R.id.cancelBtn).setOnClickListener(new ShareViewRetryClickListener(this));
        super.onInjectView(rootView);
    }

    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);
        // Saving the version when the prompt appears, rather than on a choice, records it even if
        // the user leaves without tapping either button.
        settings.setShareVersion(settings.getAppVersionName());
    }

    void onShareClick() {
        Intent intent = new Intent(this, ShareActivity.class);
        // The whole extras bundle is copied, so ShareActivity.prepare reads exactly the keys that
        // started this screen.
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        recordEvent("click_share_pop_panel_count");
        finish();
    }

    void onNoShareClick() {
        recordEvent("click_no_share_pop_panel_count");
        finish();
    }

    @Override
    public void inject(Object bean) {

        component.inject(this);
        super.inject(bean);
    }

}
