/*
 * Drives an upload overlay that it inflates into a caller-supplied root, switching between an
 * in-progress panel, a success panel and a failure panel according to integer status codes.
 * setStatus records the code and message, picks the visible panel, and then lets
 * showGeneratingAnimation start or stop a repeating dots animation posted on a Handler. A listener
 * on the progress ring turns the upper half of the ring's animated value into an uploaded/total
 * size label from totalSize. mCurrentStatus, isVideo and isShow are shared between the status
 * switch, the dots runnable and the attach listener.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.paidashi.R;

import java.text.DecimalFormat;

public class UploadProgressHandler {
	private Context context;
	public static final int STATUS_IDLE = 0;

	public static final int STATUS_UPLOADING = 1;
	public static final int STATUS_PAUSE = 2;
	public static final int STATUS_UPLOADED = 3;
	public static final int STATUS_GENERATING = 4;
	public static final int STATUS_EXPORT = 5;
	public static final int STATUS_WAITTING_WIFI = 6;

	public static final int STATUS_ERROR = 16;

	/**
	 * Picks the dot count; it is only ever incremented, so a restarted animation continues the
	 * cycle rather than restarting at one dot.
	 */
	private int animationFlag = 0;

	/**
	 * Must be set before setStatus(STATUS_GENERATING), because the dots animation is only started
	 * from setStatus or on attach.
	 */
	public boolean isVideo = false;
	/**
	 * Keeps the runnable from being posted twice; cleared when leaving the generating status or on
	 * detach.
	 */
	private boolean isShow = false;
	/**
	 * A Handler built with no Looper argument binds to the constructing thread's Looper, so the
	 * instance should be created on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Cycles ".", "..", "..." once a second and reposts itself until showGeneratingAnimation
	 * removes it or the overlay is detached from the window.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// E.g. a counter of 4 gives 4 % 3 = 1, showing "..".
			switch (animationFlag % 3) {
				case 0:
					tvAnimation.setText(".");
					break;
				case 1:
					tvAnimation.setText("..");
					break;
				case 2:
					tvAnimation.setText("...");
					break;
			}
			animationFlag++;
			// Reposting keeps the loop alive until removeCallbacks is called.
			handler.postDelayed(runnable, 1000);
		}
	};
	private IBtnClickCallback mBtnClickCallback;
	private String mTipsString;
	private int mCurrentProgress = 0;
	private int mDurationAnimation = 100;
	/**
	 * Starts at STATUS_IDLE with a null message, so an initial setStatus(STATUS_IDLE, null) counts
	 * as unchanged and does nothing.
	 */
	private int mCurrentStatus = 0;
	private String mCurrentMSG;

	/**
	 * getFileSizeText treats this as kilobytes.
	 */
	private float totalSize;

	public UploadProgressHandler(Context context,ViewGroup root) {

		// Inflating with a null parent means the layout root's own layout_ attributes are not
		// applied; addView gives it the root's default parameters.
		mMain = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_upload_progress, null);

		root.addView(mMain);

		uploadingCon = (FrameLayout) mMain.findViewById(R.id.uploadingCon);
		uploadSuccessCon = (LinearLayout) mMain.findViewById(R.id.uploadSuccessCon);
		uploadFailedCon = (LinearLayout) mMain.findViewById(R.id.uploadFailedCon);
		mCirclePro = (CircleProgressView) mMain.findViewById(R.id.circlePro);
		mCircleBG = (CircleProgressView) mMain.findViewById(R.id.circleBG);
		tvTips = (TextView) mMain.findViewById(R.id.tvTips);
		tvPercent = (TextView) mMain.findViewById(R.id.tvPercent);
		tvAnimation = (TextView) mMain.findViewById(R.id.tv_animation);
		tipsSuccess = (TextView) mMain.findViewById(R.id.tipsSuccess);
		tipsFailed = (TextView) mMain.findViewById(R.id.tipsFailed);
		// Restarts the dots when reattached and stops the self-reposting runnable on detach so it
		// does not keep running for a hidden view.
		mMain.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				showGeneratingAnimation();
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				isShow = false;
				handler.removeCallbacks(runnable);
			}
		});

		mMain.findViewById(R.id.btnSuccess).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBtnClickCallback != null)
					mBtnClickCallback.onSuccessBtnClick();
			}
		});
		mMain.findViewById(R.id.btnFailed).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBtnClickCallback != null)
					mBtnClickCallback.onFailedBtnClick();
			}
		});
		mCircleBG.setBlockCount(90);
		mCircleBG.setBlockScale(0.2f);
		// Only during uploading: ring values above 50 are stretched to 0–100 of the file size,
		// e.g. 75 gives (75 - 50) * 2 = 50 percent; at 50 or below the label is cleared.
		mCirclePro.setOnProgressAnimationChangedListener(new CircleProgressView.OnProgressAnimationChangedListener() {
			@Override
			public void onProgressChanged(float value) {
				if (mCurrentStatus == STATUS_UPLOADING) {
					if (value > 50) {
						tvPercent.setText(getFileSizeText((value - 50) * 2));
					} else {
						tvPercent.setText("");
					}
				}
			}
		});
		mCirclePro.setValue(0);
	}

	private FrameLayout mMain;

	private FrameLayout uploadingCon;
	private LinearLayout uploadSuccessCon;
	private LinearLayout uploadFailedCon;

	private CircleProgressView mCirclePro;
	private CircleProgressView mCircleBG;
	private TextView tvTips;
	private TextView tvPercent;

	private TextView tvAnimation;
	private TextView tipsSuccess;
	private TextView tipsFailed;

	public void setTvTips(String tvTips) {
		this.tvTips.setText(tvTips);
	}

	public interface IBtnClickCallback {
		void onSuccessBtnClick();

		void onFailedBtnClick();
	}

	public void setBtnClickCallback(IBtnClickCallback btnClickCallback) {
		mBtnClickCallback = btnClickCallback;
	}

	public int getCurrentProgress() {
		return mCurrentProgress;
	}

	/**
	 * Animates only when the value changes; anything above 100 becomes 0, e.g. 120 empties the
	 * ring. Negative values pass through unchanged.
	 */
	public void setCurrentProgress(int currentProgress) {
		if (mCurrentProgress != currentProgress) {
			mCurrentProgress = currentProgress;
			if (mCurrentProgress > 100) {
				mCurrentProgress = 0;
			}
			mCirclePro.setValueAnimated(mCurrentProgress, mDurationAnimation);
		}
	}


	public void setStatus(int code,String msg) {
		// Runs only if the code or message differs; TextUtils.equals treats two nulls as equal. A
		// code not listed below only updates the fields and the dots animation, leaving panel
		// visibility as it was.
		if (mCurrentStatus != code||!TextUtils.equals(mCurrentMSG, msg)) {
			mCurrentMSG = msg;
			mCurrentStatus = code;
			switch (mCurrentStatus) {
				case STATUS_IDLE:
					setTipsString(msg);
					// Idle empties the ring.
					setCurrentProgress(0);
					uploadFailedCon.setVisibility(View.GONE);
					uploadSuccessCon.setVisibility(View.GONE);
					uploadingCon.setVisibility(View.VISIBLE);
					break;

				case STATUS_UPLOADING:
				case STATUS_EXPORT:
					setTipsString(msg);
					uploadFailedCon.setVisibility(View.GONE);
					uploadSuccessCon.setVisibility(View.GONE);
					uploadingCon.setVisibility(View.VISIBLE);
					break;


				// For video the caller's message is not shown; showGeneratingAnimation puts its
				// own fixed tip text in place.
				case STATUS_GENERATING:
					if(!isVideo){
						setTipsString(msg);
					}
					uploadFailedCon.setVisibility(View.GONE);
					uploadSuccessCon.setVisibility(View.GONE);
					uploadingCon.setVisibility(View.VISIBLE);
					break;

				// Pause reuses the failure panel and its text but, unlike error, keeps the current
				// progress.
				case STATUS_PAUSE:
					tipsFailed.setText(msg);
					uploadFailedCon.setVisibility(View.VISIBLE);
					uploadSuccessCon.setVisibility(View.GONE);
					uploadingCon.setVisibility(View.GONE);
					break;
				case STATUS_WAITTING_WIFI:
					setTipsString(msg);
					uploadFailedCon.setVisibility(View.GONE);
					uploadSuccessCon.setVisibility(View.GONE);
					uploadingCon.setVisibility(View.VISIBLE);
					break;
				case STATUS_UPLOADED:
					setCurrentProgress(100);
					tipsSuccess.setText(msg);
					uploadFailedCon.setVisibility(View.GONE);
					uploadSuccessCon.setVisibility(View.VISIBLE);
					uploadingCon.setVisibility(View.GONE);
					break;
				case STATUS_ERROR:
					setCurrentProgress(0);
					tipsFailed.setText(msg);
					uploadFailedCon.setVisibility(View.VISIBLE);
					uploadSuccessCon.setVisibility(View.GONE);
					uploadingCon.setVisibility(View.GONE);
					break;


			}
			// Must follow the status update above, since the animation decision reads
			// mCurrentStatus.
			showGeneratingAnimation();
		}
	}

	private void showGeneratingAnimation(){
		// Generating video not yet animating starts the loop; any other status stops it and clears
		// the dots; generating but not video, or already running, changes nothing.
		if (mCurrentStatus == STATUS_GENERATING && !isShow && isVideo) {
			setTipsString("视频处理中");
			isShow = true;
			handler.postDelayed(runnable, 1000);
		} else if (mCurrentStatus != STATUS_GENERATING) {
			isShow = false;
			tvAnimation.setText("");
			handler.removeCallbacks(runnable);
		}
	}


	public void setTipsString(String tipsString) {
		mTipsString = tipsString;
		setTvTips(mTipsString);
	}

	public int getCurrentStatus() {
		return mCurrentStatus;
	}

	public int getDurationAnimation() {
		return mDurationAnimation;
	}

	public void setDurationAnimation(int durationAnimation) {
		mDurationAnimation = durationAnimation;
	}

	public void setTotalSize(float totalSize) {
		this.totalSize = totalSize;
	}

	public float getTotalSize() {
		return totalSize;
	}

	/**
	 * Sizes up to 1000 show as KB, above 1000 and below 1024000 as MB (÷1024), and from 1024000 as
	 * GB (÷1048576). E.g. totalSize 2048 at 50 percent gives "1.00MB/2.00MB"; 1010 shows as
	 * "0.99MB".
	 */
	public String getFileSizeText(float percent) {
		// DecimalFormat follows the default locale, so the decimal separator may be a comma.
		DecimalFormat df = new DecimalFormat("0.00");
		float uploaded = this.totalSize*percent/100;

		String now = null, total = null;
		if (uploaded > 1000f && uploaded < 1024 * 1000f) {
			String format = df.format(uploaded / 1024f);
			now = format + "MB";
		} else if (uploaded >= 1024 * 1000f) {
			String fomat = df.format(uploaded / 1024f / 1024f);
			now = fomat + "GB";
		} else if (uploaded <= 1000f) {
			String format = df.format(uploaded);
			now = format + "KB";
		}

		if (this.totalSize > 1000f && this.totalSize < 1024 * 1000f) {
			String format = df.format(this.totalSize / 1024f);
			total = format + "MB";
		} else if (this.totalSize >= 1024 * 1000f) {
			String fomat = df.format(this.totalSize / 1024f / 1024f);
			total = fomat + "GB";
		} else if (this.totalSize <= 1000f) {
			String format = df.format(this.totalSize);
			total = format + "KB";
		}
		return now+"/"+total;
	}

}
