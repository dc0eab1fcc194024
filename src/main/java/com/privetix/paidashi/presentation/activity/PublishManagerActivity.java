/*
 * Lists the user's photo and video works queued for upload, one swipeable row each, and keeps the
 * rows in step with upload events. While the activity is resumed, it registers itself and the
 * adapter's row holders on MvcEventBus. A task-list change event reloads the list through a query
 * event whose result goes to PublishListListener. Each UploadTaskViewHolder binds one IWork, drops
 * bus events for other works, and turns the work's numeric state, failure flag and network type
 * into an icon, status text, colours and progress bar. Row actions post or execute WorkEvent
 * requests, open confirm dialogs, or open the login, preview and edit screens.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.ClickUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashi.presentation.adapter.EventBusListAdapter;
import com.privetix.paidashi.presentation.adapter.EventViewHolder;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity to manage tasks for uploading
 */
public class PublishManagerActivity extends InjectingActivity {
	/**
	 * Thumbnails decode as RGB_565, two bytes per pixel with no alpha, and are kept in the image
	 * loader's memory cache.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).build();
	// Components
	UploadTaskAdapter adapter;
	ImageView noWorkTipView;

	@Inject
	UserInfo loginUser;

	@QualifierPackageContext.packageContext
	@Inject
	Context appContext;

	private SwipeMenuListView listView;
	private TextView publishBottomView;

	private SwipeMenuCreator menuCreator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_manager);
	}

	@Override
	public void prepare() {

	}

	private View bottomHolder;

	@Override
	public void onInjectView(View v) {
		listView = (SwipeMenuListView) v.findViewById(R.id.listView);
		noWorkTipView = (ImageView) v.findViewById(R.id.img_nowork_tip);
		publishBottomView = (TextView) v.findViewById(R.id.publish_bottom_view);
		bottomHolder = v.findViewById(R.id.bottomHolder);
		if (RomUtils.isMiui(HostEnvironment.getApplication())) {
			bottomHolder.setVisibility(View.GONE);
		}

		// The swipe menu creator is built here and attached to the list in afterInjectView.
		menuCreator = new DeleteMenuCreator(this);
	}

	@Override
	public void afterInjectView(View v) {
		noWorkTipView.setVisibility(View.GONE);

		publishBottomView.setOnClickListener(new ManagerLoginClickListener(this));
		adapter = new UploadTaskAdapter(appContext);
		listView.setAdapter(adapter);

		// Rows open their swipe menu only by swiping left. Menu taps go to
		// PublishMenuItemClickListener and plain row taps go to PublishItemClickListener.
		listView.setMenuCreator(menuCreator);
		listView.setOnMenuItemClickListener(new PublishMenuItemClickListener(this));
		listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
		listView.setOnItemClickListener(new PublishItemClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Holders and the activity leave the bus when the screen pauses, so neither rows nor the
		// list reload react to upload events until onResume registers both again.
		adapter.unregisterHolders();
		MvcEventBus.unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.registerHolders();

		MvcEventBus.register(this);
		// The refresh task is posted to the UI thread 200 ms after resume, after the activity is
		// back on the bus.
		ThreadUtils.postOnUiDelayed(new PublishRefreshTask(this), 200L);
	}

	public void onEventMainThread(PublishWorkEvent event) {
		// Only task-list changes reload the whole list. State and progress events are handled row
		// by row by the registered holders.
		if ("PublishWorkEvent_taskListChange".equals(event.getType())) {
			loadWorkList();
		}
	}

	final void loadWorkList() {
		// Queries the work list with argument -1 and passes the main looper for the
		// PublishListListener callback.
		MvcEventBus.execute(new WorkEvent("WorkEvent_querylist", -1), new PublishListListener(this), ThreadMode.sameThread, Looper.getMainLooper());
	}

	@Override
	public void inject(Object target) {
		component.inject(this);
		super.inject(target);
	}

	/**
	 * Adapter whose rows are UploadTaskViewHolder objects over IWork items. Both binding entry
	 * points, bindView and bindItemView, lead into bindWork.
	 */
	class UploadTaskAdapter extends EventBusListAdapter {
		public UploadTaskAdapter(Context context) {
			super(context);
		}

		@Override
		protected int getLayoutId(int position) {
			return R.layout.item_upload_task;
		}

		@Override
		protected BaseViewHolder createHolder(View convertView, int position) {
			return newViewHolder(convertView, position);
		}

		@Override
		protected void bindView(EventViewHolder holder, Object data, int position) {
			bindWork((UploadTaskViewHolder) holder, (IWork) data, position);
		}

		protected void bindItemView(BaseViewHolder holder, Object data, int position) {
			bindWork((UploadTaskViewHolder) holder, (IWork) data, position);
		}

		protected UploadTaskViewHolder newViewHolder(View view, int position) {
			return new UploadTaskViewHolder(view);
		}

		/**
		 * The bound row holder that shows the given work, or null when no row shows it.
		 */
		UploadTaskViewHolder getHolder(Object work) {
			for (Object holder : holders) {
				// Matches by reference, unlike the holder's event filter, which uses equals. A
				// distinct but equal work object therefore finds no holder here.
				if (((UploadTaskViewHolder) holder).work == work) {
					return (UploadTaskViewHolder) holder;
				}
			}
			return null;
		}

		protected void bindWork(UploadTaskViewHolder holder, IWork data, int position) {
			// The base binding runs first, then the work is stored, and only then are the two
			// synthetic events sent. The holder ignores events whose work does not equal its bound
			// work, so calling setWork after these events would leave the row showing the previous
			// work's state.
			super.bindView(holder, data, position);
			holder.setWork(data);

			// Force update view state
			holder.onEventMainThread(new PublishWorkEvent("PublishWorkEvent_stateChange", data));
			holder.onEventMainThread(new PublishWorkEvent("PublishWorkEvent_progress", data));
		}

		public UploadTaskViewHolder getViewHolderAt(int index) {
			return (UploadTaskViewHolder) this.holders.get(index);
		}
	}

	/**
	 * Row view holder for one work. state keeps the last STATE_* value chosen by updateState.
	 * retryFlag is 1 while the row shows failure or cancel styling and 0 otherwise. showStatus
	 * draws the red styling only while the flag is 0, and setStatus restores normal styling only
	 * while it is non-zero.
	 */
	public class UploadTaskViewHolder extends EventViewHolder {
		IWork work;

		ImageView thumbView;
		ImageView stateView;
		TextView progressText;
		TextView timeView;
		TextView titleView;
		ImageView typeView;
		ProgressBar progressBar;

		public static final int STATE_FAILED = 1;
		public static final int STATE_RETRY = 2;
		public static final int STATE_WAITING = 1;
		public static final int STATE_PAUSED = 0;
		public static final int STATE_DONE = 0;
		int state = 0;
		private int retryFlag = 0;

		public UploadTaskViewHolder(View view) {
			super(view);
		}

		@Override
		protected void initView(View view) {
			thumbView = (ImageView) view.findViewById(R.id.thumb);
			// Thumbnail taps go to ManagerClearClickListener and state-icon taps go to
			// ModeSwitchClickListener; both listeners are given this holder.
			thumbView.setOnClickListener(new ManagerClearClickListener(this));
			typeView = (ImageView) view.findViewById(R.id.iv_type);
			titleView = (TextView) view.findViewById(R.id.workTitleLabel);
			progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
			progressText = (TextView) view.findViewById(R.id.tv_progress);
			timeView = (TextView) view.findViewById(R.id.tv_time);
			stateView = (ImageView) view.findViewById(R.id.iv_state);
			stateView.setOnClickListener(new ModeSwitchClickListener(this));

			// Each time a holder's views are initialised, it pushes the user account's watermark
			// setting into the shared recorder.
			PaidashiManager.getInstance().getRecorder().setWaterMark(PublishManagerActivity.this.userAccount.isWaterMark());
		}

		public void setWork(IWork work) {
			this.work = work;
			if (work != null) {
				int pro = work.getProgress();
				// setStatus runs before retryFlag is reset, so a recycled row that was showing red
				// failure styling gets its normal colours and time back. For a progress of 37, the
				// text becomes 37%.
				setStatus(pro + "%");
				retryFlag = 0;
				progressBar.setProgress(pro);
			}

			if (isVideo()) {
				typeView.setVisibility(View.VISIBLE);
				titleView.setText(getVideoWork().getTitle());
				ImageSize mImageSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
				if (!StringUtils.isEmpty(getVideoWork().getThumb())) {
					ImageLoader.getInstance().loadImage("file://" + getVideoWork().getThumb(), mImageSize, displayOptions,
							new ExifRotateImageLoadingListener(this));
				}
			} else {
				typeView.setVisibility(View.GONE);
				titleView.setText(getPhotoWork().getTitle());
				ImageSize mImageSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
				if (!StringUtils.isEmpty(getPhotoWork().getThumbPath())) {
					ImageLoader.getInstance().loadImage("file://" + getPhotoWork().getThumbPath(), mImageSize, displayOptions,
							new ExifRotateImageLoadingListener2(this));
				}
			}

			// The creation time shows as 24-hour hours and minutes, for example 09:05.
			timeView.setText(TimeFormatter.format(work.getCreateTime(), "HH:mm"));
		}

		@Override
		public <T> void onEventMainThread(T eventObj) {
			if (eventObj instanceof PublishWorkEvent) {
				final PublishWorkEvent event = (PublishWorkEvent) eventObj;
				// Events for other works are dropped here, which lets every registered row receive
				// the same broadcast.
				if (event.getWork() != null && event.getWork().equals(work)) {
					Log.e("upload_status", event.getType() + "=====" + event.getWork().getState() + "=====" + event.getWork().getProgress());
					if ("PublishWorkEvent_stateChange".equals(event.getType())) {
						int state = event.getWork().getState();
						updateState(event.getWork(), state);
					} else if ("PublishWorkEvent_progress".equals(event.getType())) {
						updateProgress(event.getWork(), event.getWork().getProgress());
					}
				}
			}
		}

		private boolean isVideo() {
			return this.work instanceof VideoWork;
		}

		private VideoWork getVideoWork() {
			return (VideoWork) this.work;
		}

		private PhotoWork getPhotoWork() {
			return (PhotoWork) this.work;
		}

		private void updateState(IWork work, int state) {
			// desc becomes the secondary text for failure and cancel. For a video with a positive
			// size it is the size in KB, for example 2048KB; for a photo work it is the photo
			// count with a suffix.
			String msg = "";
			String desc = "";
			if (isVideo()) {
				if (work.getSize() > 0) {
					desc = work.getSize() + "KB ";
				}
			} else {
				desc = getPhotoWork().getPhotos().size() + "张 ";
			}

			// A failed work shows retry styling whatever its numeric state. showStatus runs before
			// retryFlag becomes 1, so the red styling is drawn on the first failure event and
			// skipped on repeats until the flag is cleared.
			if (work.isFailed()) {
				msg = getString(R.string.upload_fail_cut_manager);
				this.state = STATE_RETRY;
				showStatus(msg, desc);
				stateView.setImageDrawable(getResources().getDrawable(R.drawable.icon_retry));
				retryFlag = 1;
			} else {
				// Each non-failed case calls setStatus before zeroing retryFlag, so a row leaving
				// retry styling gets its normal colours and time back. States not listed here
				// leave the row unchanged.
				switch (state) {
				case 2:
				case 9:
				case 11:
					stateView.setImageDrawable(getResources().getDrawable(R.drawable.icon_waitting));
					this.state = STATE_WAITING;
					setStatus("等待中");
					retryFlag = 0;
					progressBar.setVisibility(View.INVISIBLE);
					break;
				case 3:
					// On wifi, or on mobile data when uploads may use it, the row shows pause and
					// progress; otherwise it shows as waiting.
					boolean isWifi = NetworkUtil.isWifi(getPackageContext());
					String strStatus = "";
					if (isWifi || (!userAccount.isUploadOnlyWifi() && NetworkUtil.isMobile(getPackageContext()))) {
						strStatus = getString(R.string.upload_making_tips_manager);
						stateView.setImageDrawable(getResources().getDrawable(R.drawable.icon_pause));
						this.state = STATE_PAUSED;
						progressBar.setVisibility(View.VISIBLE);
					} else {
						strStatus = "等待中";
						stateView.setImageDrawable(getResources().getDrawable(R.drawable.icon_waitting));
						this.state = STATE_WAITING;
						progressBar.setVisibility(View.INVISIBLE);
					}
					setStatus(strStatus);
					retryFlag = 0;
					break;
				case 4:
					String strStatus2 = "";
					// With wifi-only uploads and no wifi, the row shows waiting instead of upload progress.
					if (userAccount.isUploadOnlyWifi() && !NetworkUtil.isWifi(getPackageContext())) {
						strStatus2 = "等待中";
						this.state = STATE_WAITING;
						stateView.setImageDrawable(getResources().getDrawable(R.drawable.icon_waitting));
						progressBar.setVisibility(View.INVISIBLE);
					} else {
						strStatus2 = "上传中";
						this.state = STATE_PAUSED;
						stateView.setImageDrawable(getResources().getDrawable(R.drawable.icon_pause));
						progressBar.setVisibility(View.VISIBLE);
					}
					setStatus(strStatus2);
					retryFlag = 0;
					break;
				case 6:
				case 8:
					// States 6 and 8 use the same red retry styling as a failure, but with a fixed
					// cancel message instead of the failure string.
					this.state = STATE_RETRY;
					showStatus("已取消上传", desc);
					stateView.setImageDrawable(getResources().getDrawable(R.drawable.icon_retry));
					retryFlag = 1;
					break;
				default:
					break;
				}
			}
		}

		/**
		 * Failed works and states 6 and 8 keep their status text instead of a percentage.
		 */
		private void updateProgress(IWork work, int progress) {
			if (work.isFailed() || work.getState() == 6 || work.getState() == 8) {
				// Do nothing here
				return;
			} else {
				// For a progress of 45, the text becomes 45% and the bar moves to 45.
				String msg = progress + "%";
				progressText.setText(msg);
				progressBar.setProgress(progress);
			}
		}

		private void showStatus(String statusMsg, String desc) {
			// Skipped while retryFlag is 1, so repeated failure or cancel events do not redraw the
			// row.
			if (retryFlag == 1)
				return;
			progressText.setTextColor(getResources().getColor(R.color.red));
			timeView.setTextColor(getResources().getColor(R.color.red));
			timeView.setText(desc);
			progressText.setText(statusMsg);
			// The time view now holds desc. setStatus puts the creation time back once the flag is
			// cleared.
			progressBar.setVisibility(View.INVISIBLE);
		}

		// Operations
		void stopPublish() {
			// Fire-and-forget post; no listener gets a result here.
			MvcEventBus.post(new WorkEvent("WorkEvent_stopPublish", work));
		}

		void publish() {
			File file = new File(work.getFilePath(PublishManagerActivity.this));
			// The presence of uploadInfoFile.xml next to the work's file decides the path. If it
			// exists, the work is republished directly. If not, a logged-out user is sent to
			// login, and a logged-in user gets a prePublish request whose result goes to
			// RePublishListener.
			if (!FileUtils.exists(file.getParent() + "/uploadInfoFile.xml")) {
				if (!loginUser.isLoggedIn()) {
					ActivityNavigator.startActivity(PublishManagerActivity.this, LoginActivity.class);
				} else {
					MvcEventBus.execute(new WorkEvent("WorkEvent_prePublish", work), new RePublishListener(this));
				}
			} else {
				MvcEventBus.post(new WorkEvent("WorkEvent_rePublish", work));
			}
		}

		void confirmStop() {
			// The dialog's confirm result goes to StopPublishHandler for this holder.
			// confirmDelete below works the same way with RemotePublishHandler.
			DialogUtils.showConfirm(beanFactory, getString(R.string.confirm_stop_publish), new StopPublishHandler(this));
		}

		void confirmDelete() {
			DialogUtils.showConfirm(beanFactory, getString(R.string.confirm_delete_publish), new RemotePublishHandler(this));
		}

		void previewStory() {
			// Only video works can be previewed, and quick repeated taps are dropped.
			if (!isVideo())
				return;

			if (ClickUtils.isFastClick())
				return;

			VideoWork data = getVideoWork();
			try {
				List<WorkTable> workTableList = StoryWorkCenter.getInstance().getWorkClipItems(work.getId());

				// Width and height are maximised separately over clips of type 1. For example,
				// clips of 1280x720 and 720x1280 give 1280 by 1280, which is not landscape because
				// landscape needs width strictly greater than height.
				int maxWidth = 0, maxHeight = 0;
				for (int index = 0; index < workTableList.size(); index++) {
					WorkTable clipItem = workTableList.get(index);
					if (clipItem.getClipType() == 1) {
						VideoClipVO videoClipVO = StoryAssetCenter.getInstance().getVideoById(clipItem.getClipId());
						maxWidth = Math.max(maxWidth, videoClipVO.getWidth());
						maxHeight = Math.max(maxHeight, videoClipVO.getHeight());
					}
				}

				boolean isLandScreen = false;
				if (maxWidth > maxHeight)
					isLandScreen = true;

				Bundle bundle = new Bundle();
				bundle.putBoolean("isLandScreen", isLandScreen);
				bundle.putInt("workId", data.getId());
				ActivityNavigator.startActivityWithExtras(PublishManagerActivity.this, PreviewStoryActivity.class, bundle);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		void openEditActivity() {
			Bundle bundle = new Bundle();
			// The whole work is passed as a Parcelable under the key work.
			bundle.putParcelable("work", work);
			ActivityNavigator.startActivityWithExtras(PublishManagerActivity.this.activity, PublishActivityV3.class, bundle);
		}

		public void setStatus(String msg) {
			// A non-zero retryFlag means the row still has failure styling, so the colours and
			// creation time are restored before the new text is written.
			if (retryFlag != 0) {
				progressText.setTextColor(getResources().getColor(R.color.version_3_color));
				timeView.setTextColor(getResources().getColor(R.color.tv_upload_time_normal));
				timeView.setText(TimeFormatter.format(work.getCreateTime(), "HH:mm"));
			}
			if (!msg.equals(progressText.getText())) {
				progressText.setText(msg);
			}
		}
	}
}
