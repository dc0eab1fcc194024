/*
 * Lets the user pick local videos and import them as story video clips. Loading begins once views
 * are injected: a MediaScanner is created and a background thread is started. A delayed UI task
 * follows, and refreshList copies newly found entries from pendingItems into the adapter,
 * re-posting itself every four seconds until loadFinished is set. The adapter keeps selection on
 * the entries themselves and reports through SelectionListener whether anything is selected.
 * importSelected turns each selected entry into a clip on the calling thread, then finishes or
 * stays open depending on how many imports succeeded.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.mvc.request.RunnerRequest;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashi.presentation.adapter.BaseListAdapter;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.helper.RotationHelper;
import com.privetix.paidashicore.util.media.MediaEntry;
import com.privetix.paidashicore.util.media.MediaScanner;
import com.privetix.paidashicore.domain.Counter;
import com.privetix.paidashicore.domain.LabelPair;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ImportVideoActivity extends InjectingActivity {

	ListView listView;
	TextView selectAllView;
	private VideoAdapter adapter;
	/**
	 * Created by loadVideos and cancelled in onDestroy; refreshList checks that cancelled flag so
	 * polling stops once the activity is gone.
	 */
	MediaScanner importTask;
	ProgressBar progressBar;
	TextView noAssetTipView;
    View importButton;

	@QualifierPackageContext.packageContext
	@Inject
	Context context;
	
	/**
	 * Entries waiting to be shown, only read in this class. refreshList treats the gap between
	 * this size and the adapter's size as the entries still to copy, so entries are expected to be
	 * appended only.
	 */
	List<MediaEntry> pendingItems = Collections.synchronizedList(new ArrayList<MediaEntry>());
	/**
	 * Once true, the next refreshList call stops re-posting itself and swaps the progress bar for
	 * the select-all control.
	 */
	boolean loadFinished = false;
	
	/**
	 * RGB_565 uses half the memory per pixel of ARGB_8888 for list thumbnails, which are also kept
	 * in the memory cache.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_import_video);
	}

	@Override
	public void prepare() {
		
	}

	@Override
	public void onInjectView(View rootView) {
		listView = (ListView) rootView.findViewById(R.id.listView);
		selectAllView = (TextView) rootView.findViewById(R.id.tv_select_all);
		selectAllView.setOnClickListener(new ImportVideoClickListener(this));
		progressBar = (ProgressBar) rootView.findViewById(R.id.titleBarProgressBar);
		noAssetTipView = (TextView) rootView.findViewById(R.id.noAssetTip);
        importButton = rootView.findViewById(R.id.btnImport);
		importButton.setOnClickListener(new ImportVideoStartClickListener(this));
		rootView.findViewById(R.id.btnCancel).setOnClickListener(new ImportVideoSecondClickListener(this));
	}

	@Override
	public void afterInjectView(View rootView) {
		recordEvent("import_video_counts");
		adapter = new VideoAdapter(context);
		listView.setAdapter(adapter);
		// Starts disabled until the selection listener registered next reports a change.
		importButton.setEnabled(false);
		adapter.setSelectionListener(new ImportVideoEnabledListener(this));
		loadVideos();
		
		// Posts the first UI-thread refresh two seconds after loading starts; refreshList posts
		// its own follow-ups four seconds apart.
		ThreadUtils.postOnUiDelayed(new ImportVideoRefreshTask(this), 2000L);
	}

	private void loadVideos() {
		// Select-all stays hidden and the progress bar shown until refreshList sees loadFinished.
		selectAllView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		importTask = new MediaScanner();
		new Thread(new ImportVideoStartTask(this)).start();
	}
	
	/**
	 * Runs the load task on the async thread.
	 */
	final void startAsyncLoad() {
		MvcEventBus.execute(new RunnerRequest(new ImportVideoLoadTask(this)),
				null, ThreadMode.asyncThread);
	}
	
	final void importSelected() {
		// A snapshot of the adapter's entries; both the selection check and the import loop run
		// over this copy.
		List<MediaEntry> items = new ArrayList<MediaEntry>();
		items.addAll(adapter.getItems());

		// Set as soon as one selected entry is found; an empty list leaves it false and leads to
		// the select-a-video toast instead.
		boolean canImport = false;
		if (items.size() > 0) {
			for (MediaEntry input : items) {
				if (input.isSelected()) {
					canImport = true;
					break;
				}
			}
		}

		if (canImport) {
			// A one-element array lets the dialog callback flip the flag. It is checked before
			// each entry, so a cancel stops the remaining imports but not the one in progress.
			final boolean[] shouldCancel = {false};
			DialogUtils.showPopup(this, R.string.importing, true, false,
					new ImportVideoFinishCallback(this, shouldCancel) );

			boolean anyImportedAsset = false;
			boolean anyImportError = false;

			for (final MediaEntry item : items) {
				if (shouldCancel[0]) {
					break;
				}
				if (item.isSelected()) {
					Counter audioCounter = item.getItem();
					// Selected entries without a Counter are skipped and are not counted as
					// errors.
					if (audioCounter == null) {
						continue;
					}
					// The counter's limit becomes the clip duration, and its count and offset the
					// next two clip arguments, in that order.
					int duration = audioCounter.limit;
					int initAttachMax = audioCounter.count;
					int initDetachMax = audioCounter.offset;

					String transform = "";
					Exception caughtException = null;
					final FfmpegConverter ffmpegConverter = new FfmpegConverter();

					try {
						FfmpegConverter.MediaInfo mediaInfo = ffmpegConverter.probeMedia(item.getPath());
						// A rotation of -1 leaves transform empty; any other value becomes
						// RotationHelper's gravity followed by ",0".
						if (mediaInfo.rotation != -1) {
							transform =
									RotationHelper.degreeToGravity(mediaInfo.rotation) + ",0";
						}

						// A failure here or in probing marks only this entry as failed; the loop
						// goes on with the next one.
						StoryAssetCenter.getInstance().createVideoClip(
								item.getPath(),
								item.getThumbPath(getApplicationContext()),
								duration,
								initAttachMax, initDetachMax, transform, 2);

						recordEvent("import_video_numbers");
						anyImportedAsset = true;
					} catch (Exception exc) {
						caughtException = exc;
					}

					if (caughtException != null) {
						anyImportError = true;
						caughtException.printStackTrace();
					}
				}
			}

			// There are three outcomes. Any success returns RESULT_OK and finishes, adding a
			// partial-failure toast and report if some entries failed. Failures alone show a
			// failure toast, report and finish. Neither case, such as every selected entry lacking
			// a Counter or a cancel before the first, leaves the activity open with no message.
			if (anyImportedAsset) {
				setResult2(RESULT_OK);
				finish();
				if (anyImportError) {
					ToastUtil.showSuperToastAlt(context, "部分视频导入失败！");
					reportImportError();
				}
			} else {
				if (anyImportError) {
					ToastUtil.showSuperToastAlt(context, "视频导入失败！");
					reportImportError();
					finish();
				}
			}
		} else {
			ToastUtil.showSuperToastAlt(context,
					R.string.selectImportVideo);
		}
	}

	private void reportImportError() {
		LabelPair labelPair = new LabelPair();
		// Posted once per import run, not once per failed entry.
		labelPair.valueText = "106";
		labelPair.keyText = "导入视频错误";
		MvcEventBus.post(new StatisticsEvent("onLoggerEvent", labelPair));
	}

	final void close() {
		finish();
	}
	
	final void toggleSelectAll() {
		// isAllSelected is true for an empty list, so with no entries this takes the deselect
		// branch.
		if (adapter.isAllSelected()) {
			adapter.deselectAll();
		} else {
			adapter.selectAll();
		}
	}
	
	final void refreshList() {
		// After onDestroy cancels the scanner this returns without posting again, which ends the
		// polling loop.
		if (importTask.isCancelled()) {
			return;
		}
		int count = pendingItems.size();
		// Copies only the tail the adapter lacks: with 3 shown and 7 pending, subList(3, 7) adds 4
		// entries.
		if (adapter.getItems().size() < count) {
			List<MediaEntry> added = pendingItems.subList(adapter.getItems().size(),
					count);
			adapter.getItems().addAll(added);
			adapter.notifyDataSetChanged();
		}
		if (!loadFinished) {
			ThreadUtils.postOnUiDelayed(new ImportVideoUpdateTask(this),
					4000L);
		} else {
			selectAllView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			// count is the pending size read above, so finishing with zero entries hides the list
			// and shows the no-videos tip.
			if (count <= 0) {
				noAssetTipView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null if the activity is destroyed before loadVideos ran.
		if (importTask != null) {
			importTask.cancel();
		}
	}

	/**
	 * The base adapter hands items out as Object, so each loop here casts them to MediaEntry.
	 * Selection state is stored on the entries, not in the adapter.
	 */
	class VideoAdapter extends BaseListAdapter {
		private SelectionListener listener;

		@Override
		protected BaseViewHolder createHolder(View convertView, int viewType) {
			return createHolderInstance(convertView, viewType);
		}

		@Override
		protected void bindView(BaseViewHolder holder, Object item,
				int position) {
			bindItem((VideoViewHolder) holder, (MediaEntry) item, position);
		}

		public VideoAdapter(Context context) {
			super(context);
		}

		public void selectAll() {
			for (Object entry : getItems()) {
				MediaEntry item = (MediaEntry) entry;
				item.setSelected(true);
			}
			// The notify redraws the checkboxes, then updateSelectionState informs the listener.
			notifyDataSetChanged();
			updateSelectionState();
		}

		public void deselectAll() {
			for (Object entry : getItems()) {
				MediaEntry item = (MediaEntry) entry;
				item.setSelected(false);
			}
			notifyDataSetChanged();
			updateSelectionState();
		}

		public boolean isAllSelected() {
			for (Object entry : getItems()) {
				MediaEntry item = (MediaEntry) entry;
				if (!item.isSelected()) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Same toggle as the activity's toggleSelectAll.
		 */
		public void toggleAll() {
			if (isAllSelected()) {
				deselectAll();
			} else {
				selectAll();
			}
		}

		/**
		 * Stops at the first selected entry and, if a listener is set, passes it whether one
		 * exists.
		 */
		public void updateSelectionState() {
			boolean anySelected = false;
			for (Object entry : getItems()) {
				MediaEntry item = (MediaEntry) entry;
				if (item.isSelected()) {
					anySelected = true;
					break;
				}
			}
			if (listener != null) {
				listener.onSelectionChanged(anySelected);
			}
		}

		public void setSelectionListener(SelectionListener selectionListener) {
			this.listener = selectionListener;
		}

		@Override
		protected int getLayoutId(int viewType) {
			return R.layout.item_import_video;
		}

		protected VideoViewHolder createHolderInstance(View convertView, int viewType) {
			return new VideoViewHolder(convertView);
		}

		protected void bindItem(VideoViewHolder holder, final MediaEntry item, int position) {
			// Cleared before setChecked below so a recycled row's old listener cannot fire and
			// change the previous entry's selection.
			holder.checkBox.setOnCheckedChangeListener(null);

			// Thumbnails are loaded asynchronously at the app's work-thumbnail size and delivered
			// to a listener bound to this holder.
			ImageSize imageSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
			String imageUrl = ImageDownloader.Scheme.FILE.crop(item
					.getThumbPath(ImportVideoActivity.this.getApplicationContext()));
			ImageLoader.getInstance().loadImage(imageUrl, imageSize, imageOptions,
					new ImportVideoThumbnailListener(this, holder));

			holder.timeView.setText(TimeFormatter.format(item.getModified()
					.getTime()));
			holder.titleView.setText(item.getName());

			holder.checkBox.setChecked(item.isSelected());

			// A fresh listener tied to this row's entry replaces the one removed above.
			holder.checkBox
					.setOnCheckedChangeListener(new ImportVideoCheckedListener(
							this, item));
		}
	}

	class VideoViewHolder extends BaseViewHolder {
		ImageView thumbView;
		TextView titleView;
		TextView timeView;
		CheckBox checkBox;

		public VideoViewHolder(View convertView) {
			super(convertView);
		}

		@Override
		protected void initView(View convertView) {
			thumbView = (ImageView) convertView.findViewById(R.id.thumb);
			titleView = (TextView) convertView
					.findViewById(R.id.videoTitleLabel);
			timeView = (TextView) convertView.findViewById(R.id.timeLabel);
			checkBox = (CheckBox) convertView
					.findViewById(R.id.videoCheckBox);
		}
	}

	public interface SelectionListener {
		void onSelectionChanged(boolean selected);
	}
	
	@Override
	public void inject(Object target) {
		// Injects this activity's fields from the component before super.inject runs prepare.
		component.inject(this);
		super.inject(target);
	}
}
