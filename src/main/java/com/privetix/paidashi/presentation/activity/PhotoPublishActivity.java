/*
 * Lets the user choose which stored photo clips to publish, add a comment and optionally a
 * location, then sends a pre-publish work event and opens the next publish screen. onInjectView
 * binds the views and creates the location handler. afterInjectView wires the listeners, builds
 * the horizontal photo list and fills it, pre-checking clips whose paths came in the intent's
 * PhotoWork. Check state lives in PhotoAdapter's entities, and both updateOptView and publish read
 * it through getSelectedClips. publish builds the shared work field, startPublish sends it behind
 * a waiting dialog, and openPublishPage later passes that same work to PublishActivityV3.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.domain.entity.PhotoEntity;
import com.privetix.paidashi.presentation.editorv2.decoration.DecorationBuilders;
import com.privetix.paidashi.presentation.editorv2.decoration.HorItemDecorationWithDgPadding;
import com.privetix.paidashi.presentation.location.LbsHandler;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoPublishActivity extends InjectingActivity {

	RecyclerView photoList;
	EditText commentInput;
	TextView lbsView;
	CheckBox protocolCheckBox;

	@Inject @QualifierPackageContext.packageContext Context packageContext;

	/**
	 * Location handler whose getToken value decides whether a running lookup is stopped and
	 * whether the shown location text is published.
	 */
	LbsHandler presenter;
	/**
	 * Taken from SettingsStore's shared photoClips in loadPhotos; the adapter builds one entity
	 * per element.
	 */
	List<PhotoClipVO> clips;
	PhotoAdapter adapter;
	Button publishButton;
	/**
	 * Built by publish and read again by openPublishPage, so it must be set before the publish
	 * page is opened.
	 */
	PhotoWork work;
	/**
	 * Title format with one count argument, loaded in onInjectView and used by both loadPhotos and
	 * updateOptView.
	 */
	private String selectedCountFormat;

	final String logTag = "info--PPublishAct";
	/**
	 * Paths of the clips passed in through the intent; setData checks each entity's source path
	 * against this list to decide whether it starts checked.
	 */
	List<String> selectedPaths = new ArrayList<>();

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_publish);
	}

	@Override public void onInjectView(View findViewById) {

		photoList = (RecyclerView) findViewById.findViewById(R.id.rv_photos);
		commentInput = (EditText) findViewById.findViewById(R.id.tv_comment);
		lbsView = (TextView) findViewById.findViewById(R.id.tv_lbs);
		protocolCheckBox = (CheckBox) findViewById.findViewById(R.id.protocolCB);
		publishButton = (Button) findViewById.findViewById(R.id.btnPublish);

		presenter = new LbsHandler(packageContext);
		presenter.setListener(new PublishLocationListener(this));

		// The presenter is registered on PrivetixBus here. onDestroy releases it through
		// destroyLocate and then nulls it.
		PrivetixBus.register(presenter);

		selectedCountFormat = getResources().getString(R.string.upload_pic_count_selected);
	}

	@Override public void afterInjectView(View findViewById) {

		commentInput.addTextChangedListener(new PublishTextWatcher(this));

		lbsView.setOnClickListener(new PublishSubmitClickListener(this));

		protocolCheckBox.setOnCheckedChangeListener(new PublishCheckedListener(this));
		findViewById.findViewById(R.id.protocolLabel).setOnClickListener(new UploadAgreementClickListener(this));
		publishButton.setOnClickListener(new PublishClickListener(this));
		// setupRecycler must run first, because loadPhotos calls adapter.setData and adapter is
		// only created in setupRecycler.
		setupRecycler();
		loadPhotos(); //第一次更新界面
	}

	/**
	 * The selected state of lbsView is the on/off flag for location. Turning it off stops a lookup
	 * that is still running and restores the tip text. Turning it on builds and starts a lookup,
	 * then marks the view selected.
	 */
	final void toggleLbs() {
		if (lbsView.isSelected()) {
			// 1: still locating
			if (presenter.getToken() == 1) {
				presenter.stopLocate();
			}
			lbsView.setSelected(false);
			lbsView.setText(R.string.tips_lbs);

		} else {
			presenter.buildLocation();
			presenter.startLocate();
			lbsView.setSelected(true);

		}
	}

	@Override protected void onResume() {
		super.onResume();

	}

	/**
	 * Releases the location handler while it is still referenced; after this presenter is null, so
	 * toggleLbs and publish must not run afterwards.
	 */
	@Override protected void onDestroy() {
		presenter.destroyLocate();

		presenter = null;

		super.onDestroy();
	}

	/**
	 * Requires a PhotoWork extra under "photoWork", or getPhotoClips is called on null. Example: a
	 * work with three clips gives three selectedPaths and a title formatted with 3, and the button
	 * is enabled only if the agreement box is already checked.
	 */
	private void loadPhotos() {
		Parcelable param = getIntent().getParcelableExtra("photoWork");
		PhotoWork photoWork = (PhotoWork) param;
		List<PhotoClipVO> selectedPhotoClips = photoWork.getPhotoClips();
		// Cleared first so a repeated call does not keep paths from an earlier load.
		selectedPaths.clear();
		for (PhotoClipVO photoClip : selectedPhotoClips) {
			selectedPaths.add(photoClip.getPath());
		}
		clips = SettingsStore.getInstance().photoClips;

		// setData pre-checks the matching entries and schedules the list refresh.
		adapter.setData(clips);

		getTitleBar().setTitle(String.format(selectedCountFormat, selectedPaths
				.size()));
		publishButton.setEnabled(selectedPaths.size() > 0 && protocolCheckBox.isChecked());
	}

	/**
	 * Sets up a horizontally scrolling list. The decoration takes a gap between items plus
	 * separate padding for the first and last item, all read in pixels from dimension resources.
	 */
	private void setupRecycler() {
		adapter = new PhotoAdapter();
		adapter.setListener(new PhotoSelectListener(this));

		RecyclerView.LayoutManager tplLayoutManager = new WrapContentLinearLayoutManager(this);
		((WrapContentLinearLayoutManager) tplLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);

		((WrapContentLinearLayoutManager) tplLayoutManager).setSmoothScrollbarEnabled(true);
		// Tells RecyclerView that adapter changes do not alter its own size, so it can skip
		// re-measuring itself on updates.
		photoList.setHasFixedSize(true);
		int paddingHorItem = getResources().getDimensionPixelSize(R.dimen.padding_hor_item_rcy);
		int paddingFirHor = getResources().getDimensionPixelSize(R.dimen.padding_fir_hor_item_rcy);
		int paddingLastHor = getResources().getDimensionPixelSize(R.dimen.padding_last_hor_item_rcy);

		HorItemDecorationWithDgPadding decoration = DecorationBuilders.paddingDecorationBuilder(this)
				.createWithPaddings(paddingHorItem, paddingFirHor, paddingLastHor);

		photoList.addItemDecoration(decoration);
		photoList.setLayoutManager(tplLayoutManager);
		photoList.setAdapter(adapter);
	}

	/**
	 * Sizes the list to the height of its first item instead of its default measurement.
	 */
	class WrapContentLinearLayoutManager extends LinearLayoutManager {

		public WrapContentLinearLayoutManager(Context context) {
			super(context);
		}

		@Override
		public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
			// With no items the default measuring is used.
			if (state.getItemCount() == 0) {
				super.onMeasure(recycler, state, widthSpec, heightSpec);
			} else {
				View view = null;
				try {
					// Any failure to get the first item's view is printed and swallowed, which
					// leaves view null, so no size is set in this branch.
					view = recycler.getViewForPosition(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (view != null) {
					measureChild(view, widthSpec, heightSpec);
					// Width comes straight from the parent's spec and height from the first child.
					// Example: a width spec of 1080 px and a first child 240 px tall give a 1080 x
					// 240 list.
					int measuredWidth = View.MeasureSpec.getSize(widthSpec);
					int measuredHeight = view.getMeasuredHeight();

					setMeasuredDimension(measuredWidth, measuredHeight);
				}

			}
		}
	}

	/**
	 * Check-change callback; the adapter holds one, and setupRecycler supplies a
	 * PhotoSelectListener.
	 */
	interface OnPhotoCheckedListener {
		void onPhotoChecked(PhotoClipVO clip, boolean isChecked);
	}

	class PhotoViewHolder extends RecyclerView.ViewHolder {
		ImageView thumb;
		CheckBox checkBox;
		ProgressBar progressBar;

		public PhotoViewHolder(View itemView) {
			super(itemView);
			thumb = (ImageView) itemView.findViewById(R.id.thumb);
			checkBox = (CheckBox) itemView.findViewById(R.id.cb_pic);
			progressBar = (ProgressBar) itemView.findViewById(R.id.loadImageProgressBar);
		}

	}

	/**
	 * Holds one PhotoEntity per clip together with its check state, which drives both the
	 * selection count and the clips that get published.
	 */
	class PhotoAdapter extends RecyclerView.Adapter {
		final PhotoPublishActivity activity = PhotoPublishActivity.this;

		/**
		 * Null until the first setData call, so getItemCount depends on setData having run before
		 * the list is laid out.
		 */
		ArrayList<PhotoEntity> entities;

		/**
		 * Thumbnails are cached in memory and decoded as RGB_565, which uses two bytes per pixel
		 * instead of four for ARGB_8888; a 200 x 200 thumbnail takes 80,000 bytes rather than
		 * 160,000.
		 */
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				//内存缓存图片
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED) // 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		OnPhotoCheckedListener listener;

		@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindHolder((PhotoViewHolder) holder, position);
		}

		@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

		public void setListener(OnPhotoCheckedListener listener) {
			this.listener = listener;
		}

		/**
		 * Rebuilds entities in place from the given clips and checks each one whose source path is
		 * in selectedPaths; two clips sharing a selected path both start checked.
		 */
		public void setData(List<PhotoClipVO> models) {
			if (entities == null) {
				entities = new ArrayList<>();
			} else {
				entities.clear();
			}
			for (PhotoClipVO clip : models) {
				PhotoEntity entity = new PhotoEntity();
				entity.bindClip(clip);
				if (selectedPaths.contains(entity.getSourcePath())) {
					entity.setChecked(true);
				}

				entities.add(entity);
			}

			// The refresh is handed to ThreadUtils.runOnUiThread, so setData can be called from a
			// thread other than the UI thread.
			notifyOnUi();
		}

		public void notifyOnUi() {
			ThreadUtils.runOnUiThread(new PhotoAdapterRefreshTask(this));
		}

		public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_pre_publish, parent, false);
			return new PhotoViewHolder(view);
		}

		public void bindHolder(PhotoViewHolder holder, int position) {

			Log.i(logTag, "onBindViewHolder " + position);
			PhotoEntity entity = entities.get(position);
			// A recycled holder may still show an earlier thumbnail, so the image is cleared and
			// the progress bar is shown before the asynchronous load starts.
			holder.thumb.setImageBitmap(null);
			holder.progressBar.setVisibility(View.VISIBLE);

			boolean isChecked = entity.isChecked();
			Log.i(logTag, "onBindViewHolder " + entity.getSourcePath() + ", " + isChecked);
			holder.checkBox.setChecked(isChecked);

			ImageSize imageSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
			ImageLoader.getInstance()
					.loadImage("file://" + entity.getClip().getPath(), imageSize, displayOptions, new PhotoImageLoadListener(this, holder));
			// The click listener is replaced on every bind so that a recycled holder's checkbox
			// acts on the entity shown now, not on the one it was first bound to.
			holder.checkBox.setOnClickListener(new PhotoItemClickListener(this, holder, entity));
		}

		/**
		 * Returns a new list of the checked clips in list order, which is empty when nothing is
		 * checked.
		 */
		public List<PhotoClipVO> getSelectedClips() {
			List<PhotoClipVO> selectedClips = new ArrayList<>();
			for (PhotoEntity entity : entities) {
				if (entity.isChecked()) {
					selectedClips.add(entity.getClip());
				}
			}
			return selectedClips;
		}

		@Override
		public int getItemCount() {
			return entities.size();
		}

	}

	/**
	 * Recounts the checked clips on every call. Example: two checked clips with the agreement box
	 * unchecked set the title with 2 but keep the publish button disabled.
	 */
	final void updateOptView() {
		int num_selected = (adapter == null) ? 0 : adapter.getSelectedClips().size();

		Log.i(logTag, "updateOptView num_selected:" + num_selected);
		getTitleBar().setTitle(String.format(selectedCountFormat, num_selected));

		publishButton.setEnabled(num_selected > 0 && protocolCheckBox.isChecked());
	}

	void publish() {
		// The statistics event is posted on every tap, before any check can return early.
		MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "photo_publish_clicked_count"));

		if (!protocolCheckBox.isChecked()) {
			ToastUtil.showSuperToastAlt(packageContext,
					R.string.please_accept_protocol);
			return;

		}

		// With no clip checked the method returns without showing any message.
		List<PhotoClipVO> selectedClips = adapter.getSelectedClips();
		if (selectedClips.size() == 0) {
			return;
		}

		// Each attempt that passes the checks above replaces any earlier work.
		work = new PhotoWork();
		work.setPhotoClips(selectedClips);

		// A comment is required; without one the user sees only a toast and nothing is sent.
		if (commentInput.getText().length() > 0) {
			work.setStatus(0);
			// 2: location found, 1: still locating
			if (presenter.getToken() == 2) {
				// Publishes the text currently shown in lbsView. In any other state a running
				// lookup is stopped and the location is left empty.
				work.setLocation(lbsView.getText().toString());
			} else {
				if(presenter.getToken() == 1){
					presenter.stopLocate();
				}

				work.setLocation("");
			}

			work.setComment(commentInput.getText().toString());

			startPublish();

		} else {
			ToastUtil.showSuperToastAlt(packageContext,
					R.string.please_input_comment_photo);
		}
	}

	private WorkEvent workEvent;

	private void startPublish() {

		workEvent = new WorkEvent("WorkEvent_prePublish", work);

		// The waiting dialog is created before execute so that PublishRequestCallback can be given
		// both this activity and the dialog.
		CustomDialog dialog = DialogUtils.showPopup(this, R.string.please_waiting, true, false, new PublishRetryListener(this));
		MvcEventBus.execute(workEvent, new PublishRequestCallback(this, dialog));

	}

	/**
	 * Uses the work built by publish. finish only asks for this activity to close, so starting
	 * PublishActivityV3 right after it still works.
	 */
	final void openPublishPage() {
		finish();
		Intent intent = new Intent(this, PublishActivityV3.class);
		intent.putExtra("work", work);

		startActivity(intent);
	}

	/**
	 * Reports RESULT_OK through setResult2 before closing, the same way onKeyDown does for the
	 * back key.
	 */
	@Override protected void exit() {
		setResult2(Activity.RESULT_OK);
		finish();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports RESULT_OK and closes, and super still handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult2(Activity.RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override public void inject(Object propOwner) {
		component.inject(this);
		super.inject(propOwner);
	}
}
