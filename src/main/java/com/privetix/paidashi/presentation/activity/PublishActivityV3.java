/*
 * Tracks one work (video or photo) passed in the intent while it is published, drawing a circular
 * progress panel, title-bar label, share area and no-network tip. PublishWorkEvents arrive on the
 * UI thread. onEventMainThread copies their state, error, progress and URL into the local work
 * only when the event's work equals it, then updateStatus and updateProgress redraw. Once a video
 * reaches state 7 with ready upload info, a single HTTP request sends its upload id and URL,
 * guarded by uploadStarted. onResume replays both event types from the local work. The two buses
 * and the network monitor live from onCreate to onDestroy.
 */
package com.privetix.paidashi.presentation.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashi.library.network.NetworkType;
import com.privetix.paidashi.library.register.receiver.NetworkMonitor;
import com.privetix.paidashi.presentation.component.circleProgressView.UploadProgressPanel;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;

import java.io.File;

import javax.inject.Inject;

/**
 * 发布作品进度页
 */
public class PublishActivityV3 extends InjectingActivity {

    FrameLayout contentLayout;
    Button shareButton;
    @Inject
    SimpleHttpClient httpClient;
    @Inject
    HttpParamsFactory requestBuilder;
    @Inject
    UserInfo userInfo;
    TextView noNetTipView;
    private LinearLayout shareLayout;

    UploadProgressPanel progressView;
    IWork work;
    /**
     * handleBackPress acts only while this is false, so rapid back presses post just one delayed
     * PublishResetRunnable.
     */
    boolean exiting;
    String cancelUploadText;
    private AnimationDrawable shareAnimation;
    /**
     * Overwritten in prepare; getStringExtra gives null when the extra is absent.
     */
    String thumbPath = "";
    /**
     * Chosen by work type in onInjectView and reused as the tip for the generating states and for
     * progress up to 50.
     */
    private String generateText;
    String shareUrl;
    private String pendingMessage;
    private NetworkMonitor networkHelper;
    /**
     * Makes sure the add-asset request is sent at most once per activity instance, even when state
     * 7 arrives again, for example through the onResume replay.
     */
    private boolean uploadStarted = false;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_publish_v3);
        // Both buses and the network monitor are registered here and unregistered in onDestroy.
        MvcEventBus.register(this);
        PrivetixBus.register(this);
        networkHelper = new NetworkMonitor(this);
        networkHelper.register();
    }

    @Override
    public void prepare() {
        work = getIntent().getParcelableExtra("work");
        thumbPath = getIntent().getStringExtra("thumbPath");
    }

    @Override
    public void onInjectView(View view) {
        contentLayout = view.findViewById(R.id.frameLayoutContent);
        noNetTipView = view.findViewById(R.id.tv_no_net_tip);
        shareLayout = view.findViewById(R.id.ll_share_layout);
        progressView = new UploadProgressPanel(getPackageContext(), contentLayout);
        // 作品类型 1 为视频，2 为图片
        if (work.getWorkType() == 1) {
            progressView.showDots = true;
            generateText = getString(R.string.video_generate);
        } else {
            generateText = getString(R.string.photo_generate);
        }
        progressView.setTipsText(generateText);
        progressView.setActionListener(new CircleProgressCallback(this));
        if (work != null) {
            int progress = work.getProgress();
            progressView.setProgress(progress);
        }
        shareButton = view.findViewById(R.id.shareButton);
        // The button background must be an AnimationDrawable, or this cast throws; it is set to
        // loop.
        shareAnimation = (AnimationDrawable) shareButton.getBackground();
        shareAnimation.setOneShot(false);
        shareAnimation.start();
        shareButton.setOnClickListener(new ShareClickListener(this));

        cancelUploadText = getString(R.string.cancel_upload);
        // The right label starts as the cancel text; updateStatus clears it for states 6 and 7 and
        // restores it in the other states.
        getTitleBar().setRightLabel(cancelUploadText);
    }

    void onDeleteClick() {
        showDeleteConfirm();
    }

    void openWork() {
        Bundle bundle = new Bundle();
        // The current time in milliseconds is appended, so each opened URL is distinct.
        bundle.putString("url", work.getUrl() + "?time=" + System.currentTimeMillis());
        // Inside the host app, video works pass their video id instead, and the bundle goes
        // unused. Standalone (no host) the page opens.
        if (HostEnvironment.isAttached() && WebViewLauncher.isPrivetixApp(HostEnvironment.getApplication()) && work.getWorkType() == 1) {
            WebViewLauncher.postVideoId(((VideoWork)work).getVideoId());
        } else {
            WebViewLauncher.openWebViewWithBundle(this, bundle);
        }
    }

    void rePublish() {
        MvcEventBus.post(new WorkEvent("WorkEvent_rePublish", work));
    }

    void onCancelClick() {
        showDeleteConfirm();
    }

    final void showDeleteConfirm() {
        // Both the delete and cancel actions reach this confirm dialog; PublishWorkHandler
        // receives the answer.
        DialogUtils.showConfirm(beanFactory, getString(R.string.confirm_delete_publish),
                new PublishWorkHandler(this));
    }

    @Override
    protected void exit() {
        setResult2(RESULT_OK);
        super.exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed here (returns true), so the default back handling never runs.
                handleBackPress();
                value = true;
                break;

            default:
                value = super.onKeyDown(keyCode, event);
                break;
        }

        return value;
    }

    private void handleBackPress() {
        if (!exiting) {
            exiting = true;
            ThreadUtils.postAsyncDelayed(new PublishResetRunnable(this), 1000L);
        }
    }

    @Override
    public void afterInjectView(View view) {
        getTitleBar().setRightLabelListener(new TitleBarClickListener(this));
        if (work.getWorkType() == 1) {
            getTitleBar().setTitle(R.string.publish_video);
        } else {
            getTitleBar().setTitle(R.string.publish_photo);
        }

        // PublishEventRunnable runs on the UI thread 500 ms after the view is ready.
        ThreadUtils.postOnUiDelayed(new PublishEventRunnable(this), 500L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays state and progress from the local work; because the event carries work itself,
        // the equals check passes and the title label is reset to the cancel text.
        onEventMainThread(new PublishWorkEvent("PublishWorkEvent_stateChange", work));
        onEventMainThread(new PublishWorkEvent("PublishWorkEvent_progress", work));
        if (work != null) {
            updateProgress(work.getProgress());
            updateStatus(work.getState());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void inject(Object target) {
        component.inject(this);
        super.inject(target);
    }

    public void onEventMainThread(PublishWorkEvent event) {
        // Events for any other work are ignored.
        if (event.getWork() != null && event.getWork().equals(work)) {
            if ("PublishWorkEvent_stateChange".equals(event.getType())) {
                int state = event.getWork().getState();
                // State and error message are copied before updateStatus, which reads both from
                // work.
                work.setState(state);
                work.setErrorMessage(event.getWork().getErrorMessage());
                updateStatus(state);
                // State 7 is upload success, as updateStatus shows. The video id and the page URL
                // are copied from the event's work.
                if (work.getWorkType() == 1 && work.getState() == 7) {
                    ((VideoWork)work).setVideoId(((VideoWork) event.getWork()).getVideoId());
                    work.setUrl(event.getWork().getUrl());
                }
                if (work.getWorkType() == 1) {
                    VideoWork video = (VideoWork)work;
                    // Needs a video, state 7 and upload info that reports ready; the flag is set
                    // before the request, so later events never resend it.
                    if (!uploadStarted && state == 7 && video.getUploadInfo() != null && video.getUploadInfo().isReady()) {
                        uploadStarted = true;
                        RequestParams params = requestBuilder.create();
                        params.put("id", (Object) video.getUploadInfo().getId());
                        params.put("url", (Object) video.getUrl());
                        httpTask = httpClient.getAsyncWithParams(
                                "http://www.videohost.example/app/www/dou.php?action=addAssetToTask", params,
                                new PublishResponseCallback(this));
                    }
                } else if (work.getWorkType() == 2) {
                    work.setUrl(event.getWork().getUrl());
                }
            } else if ("PublishWorkEvent_progress".equals(event.getType())) {
                // Every progress event puts the cancel label back on the title bar.
                getTitleBar().setRightLabel(cancelUploadText);
                work.setProgress(event.getWork().getProgress());
                updateProgress(event.getWork().getProgress());
            }
        }
    }

    public void onEventMainThread(NetworkType networkType) {
        noNetTipView.setText("网络断开,请检测你的网络设置");
        // An empty network type name means no connection, so the tip shows; any other type hides
        // it.
        if ("".equals(networkType.getTypeName())) {
            noNetTipView.setVisibility(View.VISIBLE);
        } else {
            noNetTipView.setVisibility(View.GONE);
        }
    }

    private void updateStatus(int state) {
        // A failed work shows the failure state whatever its numeric state. With no error message,
        // ProgressCountRunnable is posted after 1 s; otherwise the message fills the tip.
        if (work.isFailed()) {
            if (work.getWorkType() == 1) {
                progressView.setState(16, getString(R.string.upload_fail_video));
            } else {
                progressView.setState(16, getString(R.string.upload_fail_pic));
            }
            if (work.getErrorMessage() == null) {
                ThreadUtils.postOnUiDelayed(new ProgressCountRunnable(this), 1000L);
            } else {
                noNetTipView.setVisibility(View.VISIBLE);
                noNetTipView.setText("" + work.getErrorMessage());
            }
        } else {
            noNetTipView.setVisibility(View.INVISIBLE);
            noNetTipView.setText("");
            // States map to panel states: 2 and 3 generating, 4 uploading, 6 failed, 7 success
            // with the share area shown, 8 paused, 9 and 11 waiting for Wi-Fi, and any other
            // generating with panel state 1.
            switch (state) {
                case 2:
                case 3:
                    progressView.setState(4, generateText);
                    if (!getTitleBar().getRightLabelText().equals(cancelUploadText)) {
                        getTitleBar().setRightLabel(cancelUploadText);
                    }
                    break;
                case 4:
                    if (!getTitleBar().getRightLabelText().equals(cancelUploadText)) {
                        getTitleBar().setRightLabel(cancelUploadText);
                    }
                    progressView.setState(1, getString(R.string.uploading));
                    break;
                case 6:
                    // Clears the right label, so the cancel action is gone in the failed and
                    // finished states.
                    getTitleBar().setRightLabel("");
                    if (work.getWorkType() == 1) {
                        progressView.setState(16, getString(R.string.upload_fail_video));
                    } else {
                        progressView.setState(16, getString(R.string.upload_fail_pic));
                    }
                    break;
                case 7:
                    getTitleBar().setRightLabel("");
                    shareLayout.setVisibility(View.VISIBLE);
                    if (work.getWorkType() == 1) {
                        progressView.setState(3, getString(R.string.upload_success_video));
                    } else {
                        progressView.setState(3, getString(R.string.upload_success_pic));
                    }
                    break;
                case 8:
                    if (!getTitleBar().getRightLabelText().equals(cancelUploadText)) {
                        getTitleBar().setRightLabel(cancelUploadText);
                    }
                    progressView.setState(2, getString(R.string.pause_upload));
                    break;
                case 9:
                case 11:
                    progressView.setState(6, getString(R.string.wait_wifi_upload));
                    if (!getTitleBar().getRightLabelText().equals(cancelUploadText)) {
                        getTitleBar().setRightLabel(cancelUploadText);
                    }
                    break;
                default:
                    if (!getTitleBar().getRightLabelText().equals(cancelUploadText)) {
                        getTitleBar().setRightLabel(cancelUploadText);
                    }
                    progressView.setState(1, generateText);
                    break;
            }
        }
    }

    private void updateProgress(int progress) {
        // The total size is computed once, only while uploading (state 4) and still zero. It is
        // the sum of whole kilobytes, e.g. a 2,500,000-byte video (2441) plus a 300,000-byte cover
        // (292) gives 2733.
        if (progressView.getTotalSize() == 0.0f && work.getState() == 4) {
            float totalSize;
            if (work.getWorkType() == 1) {
                File video = new File(((VideoWork)work).getCardPath(getPackageContext()));
                File pic = new File(work.getCoverPath(getPackageContext()));
                totalSize = (video.length() / 1024 + pic.length() / 1024);
            } else {
                File pic = new File(work.getFilePath(getPackageContext()));
                totalSize = pic.length() / 1024;
            }
            progressView.setTotalSize(totalSize);
        }
        progressView.setProgress(progress);
        // For example, 50 shows the generating state and 51 shows uploading; a value above 100
        // leaves the panel state unchanged.
        if (progress <= 50) {
            progressView.setState(4, generateText);
        } else if (progress > 50 && progress <= 100) {
            progressView.setState(1, getString(R.string.uploading));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the three registrations made in onCreate.
        MvcEventBus.unregister(this);
        PrivetixBus.unRegister(this);
        networkHelper.unregister();
    }
}
