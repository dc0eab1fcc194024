/*
 * Drives an upload status panel inflated into a given container. setState picks the uploading,
 * success or failed view by an integer state code, and setProgress animates a circular progress
 * view toward a value out of maxProgress. A listener on that view writes a done/total size text
 * built by formatProgressText, and the button listeners forward to an ActionListener. In the
 * processing state with showDots set, a Handler reposts AnimationDotsRunnable every second.
 * updateDotsAnimation starts or stops that loop, and detaching stops it. The helper classes read
 * the package-private fields directly.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.paidashi.R;

import java.text.DecimalFormat;

public class UploadProgressPanel {

    /**
     * setState handles each of these codes in its switch; any other code only updates state and
     * lastMessage and stops the dots.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_PROCESSING = 4;
    public static final int STATE_PREPARING = 5;
    public static final int STATE_QUEUED = 6;
    public static final int STATE_ERROR = 0x10;

    /**
     * Read by both click listeners; while it is null, button clicks do nothing.
     */
    ActionListener actionListener;
    private String statusText;

    public interface ActionListener {
        void onFailedClick();

        void onSuccessClick();
    }


    private FrameLayout rootView;
    private FrameLayout uploadingContainer;
    private LinearLayout successContainer;
    private LinearLayout failedContainer;
    private CircleProgressView progressView;
    private CircleProgressView backgroundView;
    private TextView tipsText;
    TextView percentText;
    TextView animationText;
    private TextView successTipsText;
    private TextView failedTipsText;
    private Context context;
    /**
     * Advanced by AnimationDotsRunnable and never reset here, so a restarted animation continues
     * the cycle where it stopped.
     */
    int tickCount = 0;

    /**
     * Read only by setState and updateDotsAnimation, so changing it starts or stops nothing until
     * the next applied state change or attach.
     */
    public boolean showDots = false;
    /**
     * Keeps updateDotsAnimation from posting the runnable a second time while a loop is already
     * pending.
     */
    private boolean dotsRunning = false;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the panel must be
     * built on a thread that has one, such as the main thread.
     */
    Handler handler = new Handler();
    Runnable dotsRunnable = new AnimationDotsRunnable(this);
    private float totalSize;

    public UploadProgressPanel(Context context, ViewGroup container) {
        // The layout is inflated without a parent and then added to the container, so the panel is
        // part of the container from construction.
        rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_upload_progress, null);
        container.addView(rootView);
        uploadingContainer = (FrameLayout) rootView.findViewById(R.id.uploadingCon);
        successContainer = (LinearLayout) rootView.findViewById(R.id.uploadSuccessCon);
        failedContainer = (LinearLayout) rootView.findViewById(R.id.uploadFailedCon);
        progressView = (CircleProgressView) rootView.findViewById(R.id.circlePro);
        backgroundView = (CircleProgressView) rootView.findViewById(R.id.circleBG);
        tipsText = (TextView) rootView.findViewById(R.id.tvTips);
        percentText = (TextView) rootView.findViewById(R.id.tvPercent);
        animationText = (TextView) rootView.findViewById(R.id.tv_animation);
        successTipsText = (TextView) rootView.findViewById(R.id.tipsSuccess);
        failedTipsText = (TextView) rootView.findViewById(R.id.tipsFailed);
        // On reattach the dots loop resumes if the state still calls for it. On detach,
        // dotsRunning is cleared so that a later updateDotsAnimation can post again.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                updateDotsAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                dotsRunning = false;
                handler.removeCallbacks(dotsRunnable);
            }
        });
        rootView.findViewById(R.id.btnSuccess).setOnClickListener(new SuccessClickListener(this));
        rootView.findViewById(R.id.btnFailed).setOnClickListener(new FailedClickListener(this));
        backgroundView.setStartAngle(90);
        backgroundView.setStrokeWidth(0.2f);
        progressView.setProgressListener(new ProgressPercentListener(this));

        progressView.setValue(0.0f);

    }

    public void setTipsText(String text) {
        tipsText.setText(text);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * A value equal to the current one is skipped. Values above 100 become 0, so setProgress(150)
     * stores and animates 0, while negative values pass through. Each value is animated against
     * the current maxProgress.
     */
    public void setProgress(int aProgress) {
        if (progress != aProgress) {
            progress = aProgress;
            if (progress > 100)
                progress = 0;
            progressView.setValueAnimated(progress, maxProgress);

        }
    }

    private int progress = 0;
    private int maxProgress = 100;
    /**
     * Package-private so ProgressPercentListener can check for the uploading state.
     */
    int state = 0;
    private String lastMessage;

    /**
     * Applies when the code differs from the current state, or when a non-null lastMessage equals
     * aMessage. After (UPLOADING, "a"), calling (UPLOADING, "a") again reapplies it, but
     * (UPLOADING, "b") changes nothing, not even the text.
     */
    public void setState(int aState, String aMessage) {
        if (state != aState || (lastMessage != null && lastMessage.equals(aMessage))) {
            lastMessage = aMessage;
            state = aState;
            switch (aState) {
                // With showDots set, the message is not shown, because updateDotsAnimation below
                // writes its own fixed status text.
                case STATE_PROCESSING:
                    if (!showDots) {
                        setStatusText(aMessage);
                    }
                    failedContainer.setVisibility(View.GONE);
                    successContainer.setVisibility(View.GONE);
                    uploadingContainer.setVisibility(View.VISIBLE);
                    break;
                case STATE_PREPARING:
                    setStatusText(aMessage);
                    failedContainer.setVisibility(View.GONE);
                    successContainer.setVisibility(View.GONE);
                    uploadingContainer.setVisibility(View.VISIBLE);
                    break;
                case STATE_IDLE:
                    setStatusText(aMessage);
                    // Resetting to 0 goes through setProgress, so the ring animates back and the
                    // wrap rule applies.
                    setProgress(0);
                    failedContainer.setVisibility(View.GONE);
                    successContainer.setVisibility(View.GONE);
                    uploadingContainer.setVisibility(View.VISIBLE);
                    break;
                case STATE_UPLOADING:

                    setStatusText(aMessage);
                    failedContainer.setVisibility(View.GONE);
                    successContainer.setVisibility(View.GONE);
                    uploadingContainer.setVisibility(View.VISIBLE);
                    break;
                case STATE_QUEUED:
                    setStatusText(aMessage);
                    failedContainer.setVisibility(View.GONE);
                    successContainer.setVisibility(View.GONE);
                    uploadingContainer.setVisibility(View.VISIBLE);
                    break;
                // ERROR and FAILED show the same failed view with the message, but only ERROR also
                // resets progress to 0.
                case STATE_ERROR:
                    setProgress(0);
                    failedTipsText.setText(aMessage);
                    failedContainer.setVisibility(View.VISIBLE);
                    successContainer.setVisibility(View.GONE);
                    uploadingContainer.setVisibility(View.GONE);
                    break;
                case STATE_SUCCESS:
                    // Forcing 100 animates the ring to full; with the default maxProgress of 100
                    // that is complete.
                    setProgress(100);
                    successTipsText.setText(aMessage);
                    failedContainer.setVisibility(View.GONE);
                    successContainer.setVisibility(View.VISIBLE);
                    uploadingContainer.setVisibility(View.GONE);
                    break;
                case STATE_FAILED:
                    failedTipsText.setText(aMessage);
                    failedContainer.setVisibility(View.VISIBLE);
                    successContainer.setVisibility(View.GONE);
                    uploadingContainer.setVisibility(View.GONE);
                    break;
            }

            // Runs after every applied change, so the dots start on entering processing and stop,
            // with their text cleared, on leaving it.
            updateDotsAnimation();
        }
    }

    /**
     * Three cases. It starts the loop when processing, dots are wanted and none is pending; the
     * first dot appears after 1000 ms. It stops and clears in any other state. It does nothing
     * when processing with the loop already running or with showDots off.
     */
    private void updateDotsAnimation() {
        if (state == STATE_PROCESSING && !dotsRunning && showDots) {
            setStatusText("视频处理中");
            dotsRunning = true;
            handler.postDelayed(dotsRunnable, 1000);

        } else if (state != STATE_PROCESSING) {
            dotsRunning = false;
            animationText.setText("");
            handler.removeCallbacks(dotsRunnable);
        }
    }

    /**
     * Keeps the last status string and shows it in the tips text.
     */
    public void setStatusText(String aStatusText) {
        this.statusText = aStatusText;
        setTipsText(statusText);
    }

    public int getState() {
        return state;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Does not redraw by itself; the new maximum is used on the next setProgress that changes the
     * value.
     */
    public void setMaxProgress(int aMaxProgress) {
        maxProgress = aMaxProgress;
    }

    /**
     * formatProgressText treats this value as kilobytes; at the default of 0 it yields
     * "0.00KB/0.00KB".
     */
    public void setTotalSize(float size) {
        this.totalSize = size;
    }

    public float getTotalSize() {
        return totalSize;
    }

    /**
     * currentProgress is a percentage of totalSize. The done amount and the total are scaled and
     * suffixed by the same thresholds and joined with a slash. With totalSize 2048 and 50 percent,
     * the done amount is 1024, giving "1.00MB/2.00MB".
     */
    public String formatProgressText(float currentProgress) {
        DecimalFormat f = new  DecimalFormat("0.00");
        String currentProgressStr = null;
        float cp = totalSize * currentProgress / 100f;
        // Up to 1000 stays in KB, above 1000 and below 1024000 is divided by 1024 into MB, and
        // from 1024000 it is divided by 1024 twice into GB. For example, 1500 becomes 1500 / 1024
        // ≈ 1.4648, shown as "1.46MB".
        if(cp > 1000f && cp < 1024000f) {
            currentProgressStr = f.format(cp / 1024f) + "MB";
        } else if(cp >= 1024000f) {
            currentProgressStr = f.format( cp/ 1024f /1024f) + "GB";
        } else if(cp <= 1000f) {
            currentProgressStr = f.format( cp) + "KB";
        }
        String pStr = null;
        // The total uses the same thresholds as the done amount, so the two halves can carry
        // different units, such as "900.00KB/1.95MB" for a total of 2000.
        if(totalSize > 1000f && totalSize < 1024000f) {
            pStr = f.format(totalSize / 1024f) + "MB";
        } else if(totalSize >= 1024000f) {
            pStr = f.format( totalSize/ 1024f /1024f) + "GB";
        } else if(totalSize <= 1000f) {
            pStr = f.format( totalSize) + "KB";
        }
       return currentProgressStr + "/" + pStr;
    }
}
