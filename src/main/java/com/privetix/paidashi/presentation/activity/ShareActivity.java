/*
 * prepare fills shareWork, either from a parcelable shareEntity extra or from the plain bundle
 * keys that SettingActivity.shareApp writes, and copies three source flags and an optional
 * yesLabel. onCreate hands that shareWork to a ShareView only when outShare is off. In the
 * outShare case prepare posts the request at most once per instance, guarded by requestId, and
 * then finishes. onCancel and onConfirm both just finish.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.paidashi.presentation.component.ShareView;
import com.privetix.protocol.paidashi.data.ShareData;
import com.privetix.protocol.paidashi.event.RequestShareEvent;
import com.privetix.system.beans.shareManager.ShareWork;

/**
 * Turns intent extras into a ShareWork. When AppConstants.outShare is set, it posts a share
 * request on PrivetixBus and closes without showing anything; otherwise it shows a ShareView.
 */
public class ShareActivity extends InjectingActivity {

    Button shareButton;
    ShareView shareView;
    private ShareWork shareWork;
    private boolean fromWebFlag;
    private boolean fromSettingFlag;
    private boolean fromPhotoFlag;
    private String requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppConstants.outShare) {
            shareView = new ShareView(this);
            shareView.setShareSource(this, shareWork);
            setContentView(shareView);
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        shareWork = getIntent().getParcelableExtra("shareEntity");
        // Without a shareEntity extra, getExtras is read for the keys SettingActivity.shareApp
        // writes; filePath is not set from this bundle.
        if (shareWork == null) {
            shareWork = new ShareEntity();
            Bundle bundle = getIntent().getExtras();
            shareWork.type = bundle.getString("type");
            shareWork.thumb = bundle.getString("photoPath");
            shareWork.url = bundle.getString("targetUrl");
            shareWork.description = bundle.getString("shareContent");
            shareWork.title = bundle.getString("title");
        }
        fromWebFlag = getIntent().getBooleanExtra("fromWebFlag", false);
        fromSettingFlag = getIntent().getBooleanExtra("isFromSetting", false);
        fromPhotoFlag = getIntent().getBooleanExtra("isFromPhotoFragment", false);
        String yesLabel = getIntent().getStringExtra("yesLabel");

        if (AppConstants.outShare) {
            // requestId also serves as a once-only guard: it is null until the first post, so a
            // repeated prepare on the same instance does not post again. Its value is the current
            // time in milliseconds.
            if (requestId == null) {
                ShareData shareData = new ShareData(0,shareWork.description,shareWork.title,shareWork.url,shareWork.filePath,shareWork.thumb,shareWork.type);
                shareData.fromWebFlag = fromWebFlag;
                shareData.fromSettingFlag = fromSettingFlag;
                shareData.fromPhotoFlag = fromPhotoFlag;
                shareData.yesLabel = yesLabel;
                requestId = String.valueOf(System.currentTimeMillis());
                PrivetixBus.post(new RequestShareEvent("shareView",requestId, shareData));
            }
            // finish is called whether or not a request was just posted, so in this mode no view
            // is ever shown.
            finish();
        }

    }

    @Override
    public void onInjectView(View rootView) {

        super.onInjectView(rootView);
    }

    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);

    }

    void onCancel() {
        finish();
    }

    void onConfirm() {
        finish();
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void inject(Object bean) {

        component.inject(this);
        super.inject(bean);
    }

}
