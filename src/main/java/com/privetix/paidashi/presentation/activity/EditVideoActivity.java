/*
 * Runs the screen where a recorded video work's title, category, summary, tags, cover and
 * device-name option are edited, with a preview player embedded above the form. prepare reads the
 * work id and onInjectView binds the views. afterInjectView builds the Story, and the first
 * "media_ready" story event calls loadStory, which reads the work from the database and fills the
 * form. Publishing goes onPublishClicked, then a login step if needed, then publishWork, then
 * startUpload: the cover is written to a file, the form is copied into the work and saved, and
 * then either the upload address is fetched or PublishController runs. onPause records the
 * playback head and sets flags that onResume and the next "media_ready" use to restore the player.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.event.Event;
import com.privetix.framework.event.EventListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.support.TaskScheduler.ScheduledTask;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.tools.page.Page;
import com.privetix.framework.tools.page.PageLauncher;
import com.privetix.framework.tools.state.StateSaver;
import com.privetix.framework.utils.BitmapUtils;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.application.event.BaseEvent;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.PublishController;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.domain.StatusResult;
import com.privetix.paidashi.presentation.component.ClipImageView;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.engine.renderobject.MediaRenderObject;
import com.privetix.paidashicore.story.event.StoryEvent;
import com.privetix.paidashicore.story.util.clips.ClipTimeUtil;
import com.privetix.protocol.paidashi.event.RequestLoginEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class EditVideoActivity extends InjectingActivity implements View.OnClickListener,EventListener {

	/**
	 * Results for this code arrive only from PublishActivityV3; a RESULT_OK result closes this
	 * screen with RESULT_BACK.
	 */
	public static final int PUBLISH_REQUEST_CODE = 8;// 跳转到发布页
	/**
	 * Handled only when the result is not RESULT_OK; the screen then finishes with RESULT_BACK.
	 */
	private static final int CLOSE_REQUEST_CODE = 102;
	/**
	 * A RESULT_OK result for this code means login finished, and publishing continues straight
	 * away.
	 */
	private static final int LOGIN_REQUEST_CODE = 100;
	private static final int PICK_PHOTO_REQUEST_CODE = 1;
	public static final int RESULT_BACK = 7;
	/**
	 * The result for this code carries the chosen ids in "first" and "second" and the label in
	 * "secondLable".
	 */
	static final int CATALOG_REQUEST_CODE = 101;
	/**
	 * Bundle keys for the category picker; each value is added only when it is non-null and
	 * non-empty.
	 */
	public static final String GAME_MASK_KEY = "game_mask";
	public static final String CATALOG_MASK_KEY = "catalog_mask";

	@QualifierPackageContext.packageContext @Inject Context packageContext;
	@Inject UserInfo userSession;
	@Inject HttpParamsFactory loader;
	@Inject GameListFetcher categoryProvider; //新游戏视频分类列表提供者
	@Inject SettingsStore userBean;
	@Inject SimpleHttpClient statisticsClient; //程序统计http客户端
	//Event
	private String loginEventId; //登录事件ID

	//实例相关
	Story story;

	//生命周期标志
	private boolean isOnResumeInto;
	/**
	 * Set in onPause and consumed on return: onResume checks it before story.onResume, and the
	 * next resumed "media_ready" calls restoreRenderData once and clears it.
	 */
	private boolean mReLoadMediaDataIfResumeInto;
	/**
	 * Head time captured in onPause; the next resumed "media_ready" seeks to it once if it is
	 * above zero and then resets it to 0.
	 */
	private int mReSeekTimeIfResumeInto;

	//ui
	FrameLayout playerBox;
	FrameLayout playerControlBox;
	RelativeLayout flState;
	ClipImageView coverClipView;
	View tagBox;
	View summaryBox;

	TextView sayMoreLabel; //点击添加简介和标签
	//bottom buttons
	Button btnPrtsc;
	Button btnPickPhoto;

	TextView tvMobileType;
	CheckBox cbMobileType;
	
	CheckBox protocolCB;
	EditText videoTitleLabel;
	TextView videoCatogoryLabel;
	EditText videoSummaryLabel;
	EditText videoTagLabel;

	//底部播放条
	ImageView imgPlayBtn;
	LinearLayout llProgressBar;
	TextView tvHeadTime;
	SeekBar seekbarHeadTime;
	TextView tvDuration;
	ProgressBar pbLoading;

	//顶部提示条
	TextView tvTip;


	//实例化要用到的环境参数
	private int workId;
	private VideoWork work;
	private VideoItem videoItem;
	private VideoTrunk videoTrunk;

	private void clearMobileType() {
	}
	/**
	 * True once afterInjectView ends, so the first "media_ready" loads the work; loadStory clears
	 * it, so later "media_ready" events are treated as returns from the background.
	 */
	private boolean initializing;

	//好像没用到

	private boolean mPlayWhenSurfaceCreated;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With ADJUST_PAN the window pans to keep the focused field visible instead of resizing
		// the layout when the keyboard opens.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_edit_video);
	}
	@Override
	public void prepare() {
		// Registers this screen for bus deliveries such as StoryEvent and BaseEvent; onDestroy
		// unregisters it.
		MvcEventBus.register(this);

		//Retrieve work id from intent.
		Intent intent = getIntent();

		// A missing extra reads as 0, which is treated as an invalid work: the screen finishes and
		// shows a toast.
		workId = intent.getIntExtra("workId", 0);
		if (workId == 0) {
			finish();
			ToastUtil.showToast(packageContext, "workId is 0");
		}
	}


	@Override
	public void onInjectView(View injectedView) {
		//初始化布局

		playerBox = (FrameLayout) injectedView.findViewById(R.id.playerBox);

		sayMoreLabel = (TextView) injectedView.findViewById(R.id.sayMoreLabel);
		sayMoreLabel.requestFocus();
		sayMoreLabel.setOnClickListener(new EditVideoClickListener(this));

		summaryBox = injectedView.findViewById(R.id.summaryBox);

		protocolCB = (CheckBox) injectedView.findViewById(R.id.protocolCB);

		cbMobileType = (CheckBox) injectedView.findViewById(R.id.cb_mobile_label);
		cbMobileType.setOnClickListener(this);
		tvMobileType = (TextView) injectedView.findViewById(R.id.tv_mobile_type);
		// The label names the device using getDeviceName, the same value saveWorkInfo stores when
		// the box is checked.
		tvMobileType.setText("作品显示设备名称(来自 " + getDeviceName() + " )");

		tagBox = injectedView.findViewById(R.id.tagBox);

		videoTitleLabel = (EditText) injectedView.findViewById(R.id.videoTitleLabel);
		videoCatogoryLabel = (TextView) injectedView.findViewById(R.id.videoCatogoryLabel);
		videoCatogoryLabel.setOnClickListener(new ExportClickListener(this));

		videoSummaryLabel = (EditText) injectedView.findViewById(R.id.videoSummaryLabel);

		videoTagLabel = (EditText) injectedView.findViewById(R.id.videoTagLabel);

		//底部播放条
		{
			playerControlBox = (FrameLayout) injectedView.findViewById(R.id.playerControlView);
			//player事件接管
			flState = (RelativeLayout) injectedView.findViewById(R.id.flState);
			flState.setVisibility(View.VISIBLE);
			pbLoading = (ProgressBar) injectedView.findViewById(R.id.pbLoading);
			//底部播放条
			imgPlayBtn = (ImageView) injectedView.findViewById(R.id.imgTogglePlay);
			imgPlayBtn.setVisibility(View.VISIBLE);
			imgPlayBtn.setOnClickListener(new CommitClickListener(this));
			llProgressBar = (LinearLayout) injectedView.findViewById(R.id.llProgressBar);
			tvHeadTime = (TextView) injectedView.findViewById(R.id.tvHeadTime);
			seekbarHeadTime = (SeekBar) injectedView.findViewById(R.id.seekbarHeadTime);
			tvDuration = (TextView) injectedView.findViewById(R.id.tvDuration);

			//发布
			View btnPublish = injectedView.findViewById(R.id.btnPublish);
			btnPublish.setOnClickListener(new SubmitClickListener(this));

		}
		injectedView.findViewById(R.id.protocolLabel).setOnClickListener(new ToggleEditModeClickListener(this));
		//封面选择
		coverClipView = (ClipImageView) injectedView.findViewById(R.id.civ_clip_view);
		btnPickPhoto = (Button) injectedView.findViewById(R.id.btnPickPhoto);
		btnPickPhoto.setOnClickListener(this);
		btnPrtsc = (Button) injectedView.findViewById(R.id.btnPrtsc);
		//提示条
		tvTip = (TextView) injectedView.findViewById(R.id.tv_tip);
		btnPrtsc.setOnClickListener(new ShowTipClickListener(this)); 
	}
	@Override
	public void afterInjectView(View injectedView) {
		//准备作品和动画

		videoTitleLabel.addTextChangedListener(new TitleLengthWatcher(this));

		videoSummaryLabel.addTextChangedListener(new DescriptionLengthWatcher(this));

		// tagWatcher is a field built at construction time, unlike the other two watchers created
		// here.
		videoTagLabel.addTextChangedListener(tagWatcher);

		//Initialize story; the work is loaded once the media is ready.
		story = new Story(this, playerBox, RomUtils.getScreenWidth(this) - DensityUtils.dipToPx(28.0F,this),DensityUtils.dipToPx(200.0F,this));
		// Status-change and head-time events from the render object reach onEvent(Event); onPause
		// and onDestroy remove these listeners, and onResume adds them back.
		registerRenderListeners();
		startRequest(null, getString(R.string.loading_story));

		dismissLoading();

		//底部播放条
		seekbarHeadTime.setOnSeekBarChangeListener(new EditVideoSeekBarListener(this));
		updatePlayButton();
		// Set last, so the first "media_ready" after setup runs loadStory rather than the resume
		// branch.
		initializing = true;
	}

	/**
	 * Resets the story, loads the work by workId and binds it to the form; if loading throws
	 * SQLException it shows a toast and returns before the duration is worked out.
	 */
	private void loadStory(){
		initializing = false;
		story.newStory();

		try {
			story.loadStory(workId);
			bindWork(story.getStoryData().getWork());
		} catch (SQLException e) {
			e.printStackTrace();
			ToastUtil.showSuperToastAlt(packageContext,R.string.load_story_fail);
			return;

		}

		final int duration = ClipTimeUtil.getDuration(story.getStoryData(), true);
		// The duration from ClipTimeUtil is shown on the UI thread through ShowDurationTask.
		runOnUiThread(new ShowDurationTask(this, duration));

	}
	/**
	 * Pauses when playing; otherwise it resets playPosition, rewinds if the head is at the end,
	 * plays, sets the volume from the work's mute flag, refreshes the button and schedules the
	 * controls to hide.
	 */
	void togglePlayback(){
		if(story.getEditRenderObject().isPlaying()){
			story.mediaPause();
			updatePlayButton();
		}else{
			playPosition = 0;
			// Example: with a duration of 10000 and a head at 10000, the head seeks to 0 so
			// playback starts over instead of ending at once.
			if(story.getEditRenderObject().getCurrentTime() >= story.getEditRenderObject().getDuration()){
				story.getEditRenderObject().seek(0);
			}
			story.mediaPlay();
			if (story.getStoryData().getWork() != null) {
				// A muted work plays at volume 0 on both channels and any other work at 1; with no
				// work loaded the volume is left as it is.
				if(story.getStoryData().getWork().isMute()){
					story.getEditRenderObject().setVolume(0,0);
				}else{
					story.getEditRenderObject().setVolume(1,1);
				}
			}
			updatePlayButton();
			postHideControls();
		}
	}

	private void registerRenderListeners() {
		story.getEditRenderObject().addEventListener("MediaRenderObject_status_changed", this);
		story.getEditRenderObject().addEventListener("MediaRenderObject_headTimeChange", this);
	}
	private void unregisterRenderListeners() {
		story.getEditRenderObject().removeEventListener("MediaRenderObject_status_changed", this);
		story.getEditRenderObject().removeEventListener("MediaRenderObject_headTimeChange", this);
	}

	final void postHideControls() {
		// EditVideoRefreshTask runs on the UI thread 3000 ms after playback starts.
		ThreadUtils.postOnUiDelayed(new EditVideoRefreshTask(this), 3000);
	}

	final void clearPlayIcon(){
		// Resource id 0 clears the play button's image.
		if(imgPlayBtn != null) imgPlayBtn.setImageResource(0);
	}
	final void updatePlayButton() {
		ThreadUtils.runOnUiThread(new UpdatePlayButtonTask(this));
	}

	//Story与动画
	public void onEventMainThread(final StoryEvent event){
		// While the render object reports that it is in the background, story events are dropped,
		// so a "media_ready" arriving then triggers neither loading nor restoring.
		if(story.getEditRenderObject().isBackGround()){
			return; // don't ui when backgroud
		}
		if ("media_ready".equals(event.getType())) {
			if(initializing) { //未初始化好,加载作品
				loadStory();
			} else { //已初始化,从后台恢复
				if (mReLoadMediaDataIfResumeInto) {
					story.restoreRenderData();
					mReLoadMediaDataIfResumeInto = false;
				}
				// Only a positive saved time is applied, so pausing at the very start leads to no
				// seek.
				if (mReSeekTimeIfResumeInto>0){
					story.seek(mReSeekTimeIfResumeInto);
					mReSeekTimeIfResumeInto = 0;
				}
			}
		}
	}
	@Override
	public void onEvent(final Event event) {
		// Only render-object events are handled, and they are passed to the UI thread through
		// VideoHeadTimeRunnable.
		if(event instanceof MediaRenderObject.Event){
			MediaRenderObject.Event renderEvent = (MediaRenderObject.Event)event;
			runOnUiThread(new VideoHeadTimeRunnable(this,renderEvent));
		}
	}

	@Override
	protected void exit() {
		// The form is saved into the work and the database before the work is returned to the
		// caller under "work" with result code 103.
		this.saveWorkInfo();

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putParcelable("work",story.getStoryData().getWork());
		intent.putExtras(bundle);
		setResult2(103, intent);//返回已修改的work
		super.exit();
	}
	
	/**
	 * 标签限制:最多3个,以空格结尾或立即执行时每个截断为7个字
	 * @param isImmediately 为true时无论输入是否以空格结尾都截断
	 */
	void normalizeTagInput(boolean isImmediately) {
		// Keeps at most three space-separated tags. Example: "abcdefghij xy " ends in a space, so
		// allowEmpty becomes " ". The split gives ["abcdefghij","xy"], the first tag is cut to 7
		// characters, and the field is rewritten to "abcdefg xy ".
		String tagStr = videoTagLabel.getText().toString();
		String allowEmpty = "";
		int e = tagStr.lastIndexOf(" ");
		// A trailing space means the user finished a tag; a lone " " is excluded by the length
		// check.
		if(e == tagStr.length()-1 && tagStr.length()>1){
			allowEmpty = " ";
		}
		// String.split drops trailing empty strings, but double spaces leave empty entries, and
		// these count toward the three-tag limit.
		String[] split = tagStr.split(" ");
		int en = Math.min(3, split.length);
		String nea = "";
		for(int i=0;i<en ;i++){
			String cea = split[i];
			if((allowEmpty.length() > 0 || isImmediately) && cea.length() > 7){
				cea =  cea.substring(0, 7);
			}
			nea+=(cea+" ");
		}

		// The field is rewritten only when the result differs from the input, ignoring the
		// appended space. So "ab cd" is left alone, while "a b c d" becomes "a b c " and the caret
		// moves to the end.
		if(!nea.equals(tagStr+" ") && !nea.equals(tagStr)){
			videoTagLabel.setText(nea);
			videoTagLabel.setSelection(nea.length());
		}
	}

	/**
	 * 设置编辑界面数据
	 * @param work
	 */
	private void bindWork(VideoWork work) {
		// A null work leaves the form as it is. The category label is set only for a nonzero
		// category id, and tags are loaded only when a summary exists; otherwise the "say more"
		// prompt is shown and both boxes are hidden.
		if(work != null){
			//标题
			videoTitleLabel.setText(work.getTitle());
			
			publishState = work.getPublishState();
			//分类
			if(work.getCategoryId() != 0){
				String[] category = resolveCategory(work.getCategoryId(), work.getSecondCategoryId(), work.getGameName());

				videoCatogoryLabel.setText(category[1]);
			}
			clearMobileType();
			//有简介则显示简介,无则点击
			if(StringUtils.isEmpty(work.getSummary())){
				sayMoreLabel.setVisibility(View.VISIBLE);
				summaryBox.setVisibility(View.GONE);
				tagBox.setVisibility(View.GONE);
			}else{
				sayMoreLabel.setVisibility(View.GONE);
				summaryBox.setVisibility(View.VISIBLE);
				tagBox.setVisibility(View.VISIBLE);
				videoSummaryLabel.setText(work.getSummary());
				videoTagLabel.setText(work.getTags());
			}
		}
	}

	void showCategoryPicker() {
		// The picker receives the screen position of the category row's parent with the status bar
		// height subtracted, the row's width as "w", and, when non-empty, the current catalog and
		// game masks.
		final int[] xy = new int[2];

		//获取分类栏在屏幕上的位置
		((View)videoCatogoryLabel.getParent()).getLocationOnScreen(xy);
		final int statusBarHeight = getStatusBarHeight();
		xy[1] -= statusBarHeight;

		Bundle bundle = new Bundle();
		bundle.putIntArray("xy", xy);
		bundle.putInt("w", ((View)videoCatogoryLabel.getParent()).getWidth());
		if(catalogMask != null && !catalogMask.equals("")){
			bundle.putString(CATALOG_MASK_KEY, catalogMask);
		}
		String gameMask = null;
		if(story.getStoryData().getWork() != null){
			gameMask = story.getStoryData().getWork().getGameName();
		}
		if(gameMask != null && !gameMask.equals("")) {
			bundle.putString(GAME_MASK_KEY, gameMask);
		}

		// The returned page is kept so that onActivityResult2 can detach its listener and dismiss
		// it once a category result arrives.
		pickerLauncher = PageLauncher.builder(this, getPackageContext())
				.setBackgroundColor(Color.TRANSPARENT)
				.setCancelable(true)
				.setWidth(-1)
				.setHeight(-1)
				.setGravity(0)
				.setArgs(bundle)
				.setListener(pickerCallback)
				.setPageClass(GameCatalogPanel.class)
				.build()
				.provide();
	}

	void showEditPanel() {
		sayMoreLabel.setVisibility(View.GONE); 
		summaryBox.setVisibility(View.VISIBLE);
		tagBox.setVisibility(View.VISIBLE);
	}
	void onPublishClicked(){
		// The click is counted before validation, so rejected attempts are counted too.
		MvcEventBus.post(new StatisticsEvent("onStatisticsEvent","video_publish_clicked_count"));
		
		if (validateInput() ) {
			if(!userSession.isLoggedIn()){
				// Without a session, login goes either through the bus, with the reply handled in
				// onEvent(BaseEvent), or through LoginActivity, with the result handled in
				// onActivityResult2; both paths then call publishWork.
				if(AppConstants.outLogin){
					// The current time in milliseconds, as text, tags this login request so that
					// onEvent(BaseEvent) can match the reply to it.
					loginEventId = String.valueOf(System.currentTimeMillis());
					PrivetixBus.post(new RequestLoginEvent("", loginEventId));
				}else{
					Intent intent = new Intent(this, LoginActivity.class);
					startActivityForResult(intent,LOGIN_REQUEST_CODE);
				}
			}else{
				// The recorder's watermark flag is taken from the stored setting before
				// publishing.
				PaidashiManager.getInstance().getRecorder().setWaterMark(userBean.isWaterMark());
				publishWork();
			}

		}
	}

	void openUploadAgreement(){

		String urlSuffix =  "http://m.videoapp.example/app/www/templates/mobile/guide/uploadAgreement.html";
		// Opens the upload agreement page in a web view; it is reached from the protocol label
		// next to the checkbox that validateInput requires.
		WebViewLauncher.openWebView(this,urlSuffix);

	}

	/**
	 * Passed as the picker page's listener in showCategoryPicker.
	 */
	private StateSaver pickerCallback = new VideoEditBundleCallback(this);

	public void onEvent(BaseEvent event){

		String id = event.getData();
		// Publishing continues only for a sticky event whose data equals the id of the pending
		// login request.
		if(id.equals(loginEventId)&&event.isSticky()){
			//上传发布
			publishWork();
		}
	}

	@Override
	protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
		super.onActivityResult2(requestCode, resultCode, data);
		// RESULT_OK results are dispatched by request code; any other result is acted on only for
		// CLOSE_REQUEST_CODE.
		if(resultCode == RESULT_OK){
			if(requestCode == LOGIN_REQUEST_CODE){//登录结束
				publishWork();
			}else if (requestCode == CATALOG_REQUEST_CODE) {
				if (resultCode == RESULT_OK) {
					if (pickerLauncher != null) {
						pickerLauncher.setListener(null);
						pickerLauncher.dismiss();
						pickerLauncher = null;
					}

					// Missing extras fall back to -1 for both ids and false for the flag.
					applyCategory(data.getIntExtra("first", -1), data.getIntExtra("second", -1), data.getStringExtra("secondLable"),
							data.getBooleanExtra("refrshLable", false));//第四个字段视乎无用
				}
			}else if (requestCode == PUBLISH_REQUEST_CODE){
				//发布成功
				isOnResumeInto = false;
				Log.w("~~~~~~xx~~~", "EditVideoActivity OnActivityResult");
				setResult2(RESULT_BACK);
				finish();
				return;
			}else if(requestCode == PICK_PHOTO_REQUEST_CODE && resultCode == RESULT_OK){
				//选择照片
				coverClipView.setVisibility(View.VISIBLE);
				Uri uri = data.getData();
				try {
					// The image is decoded to the clip view's current size. On success the player
					// and its controls are hidden so the picked image stands as the cover, and the
					// screenshot button is relabelled.
					Bitmap bitmap =  BitmapUtils.decodeUri(this, uri,coverClipView.getWidth(),coverClipView.getHeight());
					if(bitmap != null){
						coverClipView.setImageBitmap(bitmap);
						playerBox.setVisibility(View.GONE);
						playerControlBox.setVisibility(View.GONE);
						btnPrtsc.setText(R.string.btn_prtsc_label);
					}else{
						ToastUtil.showToast(getApplicationContext(), "读取图片失败,请重试");
					}
				} catch (FileNotFoundException e) {
					ToastUtil.showToast(getApplicationContext(), "无法打开文件,请重试");
				} catch (IOException e) {
					ToastUtil.showToast(getApplicationContext(), "无法读取文件,请重试");
				}
			}
		}else if(requestCode == CLOSE_REQUEST_CODE){
			setResult2(RESULT_BACK);
			finish();
		} 
	}


	/**
	 * Reset to 0 whenever playback starts from togglePlayback.
	 */
	int playPosition;

	TextWatcher tagWatcher = new EditVideoTextWatcher(this);
	String uploadUrl ;//上传返回的路径
	String uploadName;//上传返回的文件名

	final String TAG = "info-EVAct";
	boolean isSeeking;
	boolean isTouchingSeekBar;
	int videoDuration;
	int seekPosition;

	/**
	 * Starts at 2, is replaced by the stored work's value in bindWork, becomes 0 once a picked
	 * cover is saved, and is written back in saveWorkInfo.
	 */
	int publishState = 2;
	CustomDialog uploadDialogRef;
	private ScheduledTask uploadTask;

	private Page pickerLauncher;

	/**
	 * First-level category name from the last applyCategory call, passed back to the picker as
	 * CATALOG_MASK_KEY.
	 */
	private String catalogMask;//catalog掩码
	private int seekTargetOnReady = 0;

	/**
	 * Writes the ids and the resolved game name into the loaded work and updates the label and
	 * mask. Example: nCid -100 with name "X" stores game name "X", shows "手机游戏>X" and sets the
	 * mask to "手机游戏".
	 */
	private void applyCategory(int nCid, int nCateId, String nCateName, boolean hasInputed) {
		String[] categoriesLabel = resolveCategory(nCid, nCateId, nCateName);
		story.getStoryData().getWork().setCategoryId(nCid);
		story.getStoryData().getWork().setSecondCategoryId(nCateId);
		story.getStoryData().getWork().setGameName(categoriesLabel[0]);
		videoCatogoryLabel.setText(categoriesLabel[1]);
		catalogMask = categoriesLabel[2];
	}

	/**
	 * 视频分类
	 *
	 * @param nCid
	 * @param nCateId
	 * @param nCateName
	 * @return {二级分类名, 分类显示文本, 一级分类名}
	 */
	private String[] resolveCategory(int nCid, int nCateId, String nCateName) {
		String categories = null, category = null;
		String gameName = null;
		// -100 uses the passed name under the mobile-game heading and 6 uses it alone under the
		// "other" heading; any other id is looked up in the provider's navigation map.
		if (nCid == -100) {
			gameName = nCateName;
			categories = "手机游戏>" + nCateName;
			category = "手机游戏";
		} else if (nCid != 6) {
			Map<StatusResult, ArrayList<StatusResult>> items = categoryProvider.getNavMap();
			for(Map.Entry<StatusResult, ArrayList<StatusResult>> node : items.entrySet()) {
				StatusResult status = node.getKey();
				// The first parent whose code matches ends the search. If none of its children
				// match nCateId, the label and game name stay null while the parent name is still
				// returned; if no parent matches, all three values are null.
				if(status.code == nCid) {
					String parentName = status.message;
					for(StatusResult item : node.getValue()) {
						if(item.code == nCateId) {
							categories = parentName + ">" + item.message;
							gameName = item.message;
							break;
						}
					}
					category = parentName;
					break;
				}
			}
		} else {
			gameName = nCateName;
			categories = nCateName;
			category = "其\u3000\u3000他";
		}
		return new String[]{gameName, categories, category};
	}


	private void publishWork() {
		
		// The cover is written first so that saveWorkInfo stores its path and publishState; if
		// writing fails, nothing is saved or uploaded.
		if(saveCoverImage()){
			//保存信息
			saveWorkInfo();//保存修改
			//上传
			startUpload();


		}
	}



	private String coverPath = "";
	/**
	 * 将选择的封面保存到应用文件目录,并记录文件路径
	 * @return 保存成功或无需保存时返回true
	 */
	private boolean saveCoverImage(){
		// Only a picked cover (visible clip view) is written; otherwise the method returns true
		// and coverPath keeps its value, which starts empty.
		if(coverClipView.getVisibility() == View.VISIBLE){
			coverClipView.setDrawingCacheEnabled(true);
			coverClipView.buildDrawingCache();
			// The drawing cache is copied with createBitmap before it is destroyed, so the bitmap
			// outlives the cache.
			Bitmap b = Bitmap.createBitmap(coverClipView.getDrawingCache());
			coverClipView.destroyDrawingCache();
			coverClipView.setDrawingCacheEnabled(false);

			// The file is named by the current time in milliseconds inside the app's private files
			// directory.
			File thumb = new File(getApplicationContext().getFilesDir(),""+ System.currentTimeMillis());
			if(thumb.exists()){
				thumb.delete();
			}
			if(!thumb.getParentFile().exists()){
				thumb.getParentFile().mkdirs();
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(thumb);
				b.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
				// publishState and coverPath change only after the PNG has been fully written and
				// flushed.
				publishState = 0;
				coverPath = thumb.getPath();
				b.recycle();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				ToastUtil.showToast(this.getBaseContext(), "无法保存封面,请重试");
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				ToastUtil.showToast(this.getBaseContext(), "无法保存封面,请重试");
				return false;
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
		return true;
	}


	private boolean validateInput() {
		// Checks run in order: agreement, title, category. Only the first failure shows its toast.
		if (!protocolCB.isChecked()) {
			ToastUtil.showSuperToastAlt(packageContext,R.string.please_accept_protocol);
			return false;
		} else if (StringUtils.isEmpty(videoTitleLabel.getText().toString())) {
			ToastUtil.showSuperToastAlt(packageContext,R.string.please_fill_title);
			return false;
		} else if (StringUtils.isEmpty(videoCatogoryLabel.getText().toString())) {
			ToastUtil.showSuperToastAlt(packageContext,R.string.please_fill_catogory);
			return false;
		}
		return true;
	}
	//上传
	final void startUpload() {
		// With no network the attempt stops with a toast and nothing else changes.
		if(!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.showSuperToastAlt(this,R.string.network_off);
			return;
		}
		// While no upload address is known, a "准备中" popup is shown and the address is requested;
		// once it is known, it and the file name are copied into the work and PublishController
		// runs.
		if (StringUtils.isEmpty(uploadUrl)) {//第一次读取上传url
			uploadDialogRef = DialogUtils.showPopup(this, "准备中", true, true,new VideoEditEmptyCallback(this));
			loadStatistics();
		} else {
			VideoWork work = story.getStoryData().getWork();
			work.uploadUrl = uploadUrl;
			work.uploadName = uploadName;
			PublishController publishController = 
					new PublishController(this,work);
			publishController.setListener(new EditVideoCallback(this));
			publishController.publish();
		}
	}
	/**
	 * Sends the work and cover path to PublishActivityV3; its RESULT_OK result closes this screen.
	 */
	final void startPublishActivity() {
		Intent intent = new Intent(this, PublishActivityV3.class);
		intent.putExtra("work", story.getStoryData().getWork());
		intent.putExtra("thumbPath", coverPath);
		startActivityForResult(intent, PUBLISH_REQUEST_CODE);
	}



	@Override
	protected void onResume() {
		super.onResume();

		// Only a resume that follows onPause re-registers listeners and resumes the story.
		if(isOnResumeInto){
			isOnResumeInto = false;
			registerRenderListeners();
			if(mReLoadMediaDataIfResumeInto)
			story.onResume();
		}
		// Each resume with a session requests the upload address again until uploadUrl holds a
		// value.
		if(userSession.isLoggedIn() && StringUtils.isEmpty(uploadUrl)) {
			loadStatistics();
		}
	}

	private void loadStatistics(){
		String url = "http://videocenter.videoapp.example/sy/mobile/pdsupload/statistics";
		statisticsClient.get(url, new FlagsResponseHandler(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(story != null){
			// Saves the head time before pausing the player so the next "media_ready" can seek
			// back to it.
			mReSeekTimeIfResumeInto = story.getEditRenderObject().getCurrentTime();
			unregisterRenderListeners();
			story.mediaPause();
			story.onPause();
			isOnResumeInto = true;
			mReLoadMediaDataIfResumeInto = true;
		}
	}

	/**
	 * Activity override
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the render listeners and unregisters from the bus registered in prepare.
		unregisterRenderListeners();
		MvcEventBus.unregister(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back saves the form and returns the work through exit; the key is still passed on to
		// super.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			exit();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 保存用户输入的作品信息
	 */
	private void saveWorkInfo(){

		VideoWork work = story.getStoryData().getWork();
		if(work != null){
			// Marks the work with status 1 and copies the form into it. Only the title is trimmed;
			// an unchecked device box stores an empty device name. saveStory then persists it, and
			// an SQLException there is only logged.
			work.setStatus(1);
			work.setTitle(videoTitleLabel.getText().toString().trim());
			work.setSummary(videoSummaryLabel.getText().toString());
			work.setTags(videoTagLabel.getText().toString());
			work.setPublishState(publishState);
			work.setThumbPath(coverPath);
			//判断是否选择了显示设备名称
			if(cbMobileType.isChecked()) {
				work.setDeviceName(getDeviceName());
			} else {
				work.setDeviceName("");//不勾选显示设备名称会将设备名称设置为空字符串
			}

			saveStory();
		}
	}

	private void saveStory(){
		try {
			story.saveStory();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity itself hides the soft keyboard on ACTION_DOWN.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			RomUtils.hideSoftInput(this,event);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 获取状态栏的高度
	 * @return
	 */
	public int getStatusBarHeight(){  
		Rect rect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// The top of the window's visible frame is used as the status bar height.
		int statusBarHeight = rect.top;

		return statusBarHeight;  
	}


	@Override
	public void onClick(View v) {
		if (v == btnPickPhoto) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");


			// The image picker is started from the container activity with
			// PICK_PHOTO_REQUEST_CODE; onActivityResult2 handles the picked image.
			this.getContainerActivity().startActivityForResult(intent,PICK_PHOTO_REQUEST_CODE);
		} else if (v == cbMobileType && userSession.getVipType() < 11) {
			if (userSession.isLoggedIn()) {
				DialogUtils.showVipChoice("显示设备名", 11, this.getContainerActivity());
			} else {
				DialogUtils.showVipLogin("显示设备名",11, this.getContainerActivity());
			}
			cbMobileType.setChecked(false);
		}
	}
	@Override
	public void inject(Object obj){
		// The component injects this screen before the base class handles injection.
		component.inject(this);
		super.inject(obj);
	}

	/**
	 * When the model already starts with the manufacturer name (case-sensitive), only the model is
	 * used. Example: manufacturer "acme" with model "X1" gives "Acme X1", and model "acme X1"
	 * gives "Acme X1".
	 */
	public String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;//获取设备生产商
		String model = Build.MODEL;//获取设备型号 
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Null or empty input gives ""; otherwise only the first character is upper-cased and the rest
	 * is left as it is.
	 */
	private String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return  Character.toUpperCase(first) + s.substring(1);
		}
	}

}
