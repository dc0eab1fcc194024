/*
 * Lets the user pick a music clip and returns it as the activity result under RESULT_KEY. The
 * screen has four modes, held in mode: local clips, results from a paged HTTP search, downloaded
 * clips, and search history. setMode switches which list the single MusicListAdapter shows and
 * which views are visible. The adapter's getCount and bindClip read mode on every call, so mode
 * must be set before the list is refreshed. loadMusic starts a RefreshListRunnable on a new
 * thread, and updateViews moves clips it has not yet checked from localClips into displayClips,
 * using checkedClips to know where to resume. Row binding asks audioPlayer which row to mark as
 * playing.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.R;
import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.domain.entity.MusicEntity;
import com.privetix.paidashi.presentation.adapter.BaseListAdapter;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashi.presentation.component.SearchView;
import com.privetix.paidashi.presentation.component.subscaleimageview.AudioPlayer;
import com.privetix.paidashicore.util.media.MusicScanner;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

public class GetMusicActivity extends InjectingActivity {
    /**
     * Mode values double as adapter view types: getItemViewType returns mode for 0 to 2 and maps
     * MODE_HISTORY (3) to 0.
     */
    public static final int MODE_LOCAL = 0;
    public static final int MODE_SEARCH = 1;
    public static final int MODE_HISTORY = 3;
    public static final String RESULT_KEY = "result_key";
    private static final int FIRST_PAGE = 1;
    /**
     * Window used by isDoubleClick: two calls 1000 ms apart or less count as a double click.
     */
    private static final int DOUBLE_CLICK_INTERVAL_MS = 1000;
    /**
     * Static, so the double-click timing is shared by every instance of this activity in the
     * process.
     */
    private static long lastClickTime = 0;
    public static final int MODE_DOWNLOADED = 2;
    @Inject
    SettingsStore settingsStore;
    ImageView clearIcon;
    HistoryAdapter historyAdapter;
    SearchView searchView;
    /**
     * Backing array of HistoryAdapter. refresh replaces it as a whole rather than editing it.
     */
    String[] historyItems;
    /**
     * Keyword of the current search. It is captured in setMode and used by bindClip to highlight
     * matches in result names.
     */
    String keyword;
    @Inject
    SimpleHttpClient httpClient;
    SwipeMenuItem deleteMenuItem;
    @Inject
    HttpParamsFactory requestFactory;
    MusicListAdapter musicListAdapter;
    TextView cancelText;
    /**
     * Cleared by loadMusic. While it is false, each updateViews call queues another ReloadRunnable
     * and no empty tip is shown for the local list.
     */
    boolean loaded;
    @Inject
    MusicDownloadManager downloadManager;
    @Inject
    @QualifierPackageContext.packageContext
    Context appContext;
    /**
     * Raw local clips, which updateViews reads from index checkedClips onward. Being
     * copy-on-write, the list can be read on the UI thread while other threads append to it.
     */
    List<MusicClipVO> localClips = Collections.synchronizedList(new CopyOnWriteArrayList<>());
    private LinearLayout historyLayout;
    private ListView historyListView;
    private SwipeMenuListView musicListView;
    /**
     * Local clips whose getDuration is above 3000. This is the list MusicListAdapter counts in
     * MODE_LOCAL.
     */
    private List<MusicClipVO> displayClips = Collections.synchronizedList(new CopyOnWriteArrayList<MusicClipVO>());
    /**
     * How many of localClips updateViews has looked at; the short ones among them never reach
     * displayClips.
     */
    private int checkedClips;
    /**
     * Rows shown in MODE_SEARCH. bindClip casts each one to MusicEntity, so every item here must
     * be one.
     */
    List<MusicClipVO> searchResults = Collections.synchronizedList(new ArrayList<>());
    private SegmentTabLayout tabLayout;
    /**
     * setMode selects tab 0 for MODE_LOCAL and tab 1 for MODE_DOWNLOADED.
     */
    private String[] tabTitles = {"本地音乐", "已下载"};
    private ImageButton backButton;
    MusicScanner scanner;
    ProgressBar loadMoreProgress;
    private ProgressBar loadingProgress;
    private SwipeMenuCreator menuCreator;
    AudioPlayer audioPlayer;
    private TextView emptyTips;
    /**
     * Page of the search in progress. It is reset to FIRST_PAGE whenever setMode starts a new
     * search.
     */
    int page = FIRST_PAGE;
    /**
     * How many songs the search pages have brought so far, the short ones that searchResults
     * leaves out included.
     */
    int received;

    public int mode = MODE_LOCAL;
    /**
     * All its callbacks and messages are removed in onDestroy.
     */
    Handler handler = new GetMusicHandler(this);
    private TextView historyText;
    /**
     * The play button of the row whose clip is playing, or null.
     */
    View playingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_music);
    }


    @Override
    public void onInjectView(View rootView) {
        super.onInjectView(rootView);
        historyLayout = ((LinearLayout) rootView.findViewById(R.id.ll_history));
        cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);
        historyListView = (ListView) rootView.findViewById(R.id.lv_history);
        searchView = (SearchView) rootView.findViewById(R.id.et_search);
        musicListView = (SwipeMenuListView) rootView.findViewById(R.id.smlv);
        tabLayout = (SegmentTabLayout) rootView.findViewById(R.id.sl_music);
        loadMoreProgress = (ProgressBar) rootView.findViewById(R.id.pb_load_more);
        emptyTips = (TextView) rootView.findViewById(R.id.tv_no_music_tips);
        // create "delete" item
        deleteMenuItem = new SwipeMenuItem(getPackageContext());
        deleteMenuItem.setBackground(R.color.red);
        deleteMenuItem.setWidth(DensityUtils.dp2px(70f, getPackageContext()));
        deleteMenuItem.setTitle("删除");
        deleteMenuItem.setTitleSize(18);
        deleteMenuItem.setTitleColor(Color.WHITE);
        menuCreator = new MusicMenuCreator(this);
        backButton = (ImageButton) rootView.findViewById(R.id.btn_left);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        historyText = (TextView) rootView.findViewById(R.id.tv_history);
        historyText.setOnClickListener(new ResetClickListener(this));
        // History is read once here. HistoryAdapter.refresh reloads it later.
        historyItems = settingsStore.getSearchHistoryArray();
        historyAdapter = new HistoryAdapter();
        musicListAdapter = new MusicListAdapter(getPackageContext());
        musicListView.setMenuCreator(menuCreator);
        musicListView.setOnScrollListener(new ScrollHideKeyboardListener(this));
        musicListView.setOnMenuItemClickListener(new MusicMenuItemClickListener(this));
        scanner = new MusicScanner();
        musicListView.setAdapter(musicListAdapter);
        tabLayout.setTabData(tabTitles);
        searchView.addTextChangedListener(new SearchTextWatcher(this));
        searchView.setOnFocusChangeListener(new SearchFocusListener(this));
        cancelText.setOnClickListener(new ClearTextClickListener(this));
        backButton.setOnClickListener(new CloseClickListener(this));
        // Lets bindClip report when the last search row has been bound.
        musicListAdapter.loadFinishedListener = new GetMusicLoadMoreCallback(this);
        historyListView.setAdapter(historyAdapter);
        tabLayout.setOnTabSelectListener(new MusicTabSelectListener(this));
    }

    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);
        // The player is created before setMode and loadMusic because bindClip queries audioPlayer
        // for every row it binds.
        audioPlayer = new AudioPlayer();
        audioPlayer.setOnCompletionListener(new MusicCompletionListener(this));
        audioPlayer.setOnPreparedListener(new MusicPreparedListener(this));
        // Download progress reaches this activity until onDestroy detaches the listener.
        downloadManager.setProgressListener(new MusicLoadListener(this));
        setMode(MODE_LOCAL);
        loadMusic();
    }

    /**
     * Clears loaded before the thread starts, so the updateViews call below schedules a
     * ReloadRunnable instead of declaring the local list empty.
     */
    private void loadMusic() {
        loaded = false;
        new Thread(new RefreshListRunnable(this)).start();
        updateViews();
    }

    /**
     * Syncs the progress bar and empty tip with the loading state, then copies newly seen local
     * clips into displayClips. Each call handles only the clips past checkedClips, so no clip is
     * added twice.
     */
    final void updateViews() {
        if (loaded) {
            loadingProgress.setVisibility(View.GONE);
            if (mode == MODE_LOCAL) {
                // The empty tip for the local list is decided here only once loaded is true.
                if (displayClips != null && displayClips.size() > 0) {
                    emptyTips.setVisibility(View.GONE);
                } else {
                    emptyTips.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Until loaded is set, every call queues a ReloadRunnable 500 ms out.
            ThreadUtils.postOnUiDelayed(new ReloadRunnable(this), 500L);
        }
        // New local clips are read as the tail of localClips after the checkedClips already
        // looked at. Clips are only ever appended here, never replaced.
        if (checkedClips < localClips.size()) {
            loadingProgress.setVisibility(View.GONE);
            // A subList of a copy-on-write list throws ConcurrentModificationException if the list
            // changes while sub is in use. The catch drops the rest of this pass, and the next
            // call resumes from checkedClips.
            try {
                List<MusicClipVO> sub = localClips.subList(checkedClips, localClips.size());
                // Example: localClips holds 5 clips and checkedClips is 2, so sub holds clips 2 to
                // 4. With durations 2500, 4000 and 3000, only the 4000 clip is added, and
                // checkedClips ends at 5.
                for (int i = 0; i < sub.size(); i++) {
                    if (sub.get(i).getDuration() > 3000) {
                        displayClips.add(sub.get(i));
                    }
                    // Counted for every clip, kept or not, so a pass cut short by an exception
                    // restarts at the first unchecked clip.
                    checkedClips++;
                }
                if (mode == MODE_LOCAL) {
                    if (musicListAdapter.getItems().size() == 0) {
                        emptyTips.setVisibility(View.VISIBLE);
                    } else {
                        emptyTips.setVisibility(View.GONE);
                    }
                    // Rows are refreshed only while the local list is showing. In other modes
                    // displayClips grows unseen, and setMode(MODE_LOCAL) shows it again.
                    musicListAdapter.notifyDataChangedAsync();
                }
            } catch (ConcurrentModificationException e) {
                // ignore
            }
        }
    }

    /**
     * Stores the time of each call and reports whether it came within DOUBLE_CLICK_INTERVAL_MS of
     * the previous one. The first call compares against 0, so it returns false. Calls at 5000 and
     * 5800 ms leave a gap of 800 and return true.
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= DOUBLE_CLICK_INTERVAL_MS;
    }

    /**
     * Requests one page of 30 results for keyword. The response goes to MusicListCallback, not
     * back to the caller.
     */
    public void search(String keyword, int page) {
        RequestParams params = requestFactory.create();
        params.put("cmd", 300);
        params.put("keyword", (Object) keyword);
        params.put("page", page);
        params.put("pagesize", 30);
        httpClient.getAsyncWithParams("http://mobilecdn" +
                ".kugou.com/new/app/i/search.php", params, new MusicListCallback
                (this));
    }

    @Override
    public void inject(Object object) {
        // Fills this activity's @Inject fields before the base class's inject runs.
        component.inject(this);
        super.inject(object);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPlayer.release();
        // Detached so that download progress no longer reaches this destroyed activity.
        downloadManager.setProgressListener((DownloadManager) null);
        // Drops pending messages so that none are handled after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Switches the shown list and controls. The adapter reads mode in getCount and bindClip, so
     * mode is stored before any adapter call.
     */
    public void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case MODE_LOCAL:
                cancelText.postDelayed(new HideTipRunnable(this), 50);
                musicListAdapter.setItems(displayClips);
                if (musicListAdapter.getItems().size() == 0) {
                    // While loading is unfinished, an empty local list shows no tip, since the
                    // scan has not ended yet.
                    if (loaded) {
                        emptyTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyTips.setVisibility(View.GONE);
                }
                tabLayout.setVisibility(View.VISIBLE);
                musicListView.setVisibility(View.VISIBLE);
                tabLayout.setCurrentTab(0);
                historyLayout.setVisibility(View.GONE);
                break;
            case MODE_SEARCH:
                loadingProgress.setVisibility(View.GONE);
                emptyTips.setVisibility(View.GONE);
                musicListAdapter.setItems(searchResults);
                // keyword is taken from the search box here, and bindClip later uses it for
                // highlighting.
                keyword = searchView.getText().toString();
                // A new search restarts paging at the first page.
                page = FIRST_PAGE;
                settingsStore.addSearchHistory(keyword);
                search(searchView.getText().toString(), FIRST_PAGE);
                cancelText.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                musicListView.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.GONE);
                break;
            case MODE_DOWNLOADED:
                loadingProgress.setVisibility(View.GONE);
                cancelText.postDelayed(new HideEmptyRunnable(this), 50);
                // Downloaded rows are fetched when the mode switches, while getCount reads
                // downloadManager.musicClips directly.
                musicListAdapter.setItems(downloadManager.loadMusicClips());
                if (musicListAdapter.getItems().size() == 0) {
                    emptyTips.setVisibility(View.VISIBLE);
                } else {
                    emptyTips.setVisibility(View.GONE);
                }
                tabLayout.setVisibility(View.VISIBLE);
                musicListView.setVisibility(View.VISIBLE);
                tabLayout.setCurrentTab(1);
                historyLayout.setVisibility(View.GONE);
                break;
            case MODE_HISTORY:
                loadingProgress.setVisibility(View.GONE);
                // Reloads the saved history, which now includes any keyword added by a MODE_SEARCH
                // switch.
                historyAdapter.refresh();
                tabLayout.setVisibility(View.GONE);
                cancelText.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.VISIBLE);
                emptyTips.setVisibility(View.GONE);
                musicListView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * If the clip's file is gone, a toast is shown and the screen stays open. Otherwise the clip
     * is returned as a Parcelable under RESULT_KEY and the activity finishes.
     */
    public void onMusicSelected(MusicClipVO musicClip) {
        if (!FileUtils.exists(musicClip.getPath())) {
            ToastUtil.showSuperToastAlt(this, "音乐文件已被删除!");
        } else {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable(RESULT_KEY, musicClip);
            data.putExtras(bundle);
            setResult2(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Appends two spaces and then s, coloring only s with the hint color. Example: "Song" plus a
     * four-character s becomes ten characters, with the span running from 6 to 10. An empty s
     * leaves the builder unchanged.
     */
    private void appendDuration(SpannableStringBuilder spannableString, String s) {
        try {
            if (!StringUtils.isEmpty(s)) {
                spannableString.append("  ");
                spannableString.append(s);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
                                .hint_text)),
                        Math.max(spannableString.length() - s.length(), 0), spannableString
                                .length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colors only the first occurrence of keyword in name. Example: "Hello World" with "World"
     * gives a span from 6 to 11. When keyword is null or absent, or an exception is thrown, the
     * plain name comes back.
     */
    private SpannableStringBuilder highlightKeyword(String name, String keyword) {
        try {
            if (name == null) {
                return new SpannableStringBuilder(name);
            }
            if (keyword == null) {
                return new SpannableStringBuilder(name);
            }
            if (!name.contains(keyword)) {
                return new SpannableStringBuilder(name);
            }
            int start = name.indexOf(keyword);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
                            .version_3_color)),
                    start, Math.min(keyword.length() + start, spannableString.length()), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SpannableStringBuilder(name);
    }

    /**
     * Lists the saved search keywords held in historyItems.
     */
    class HistoryAdapter extends BaseAdapter {
        final GetMusicActivity activity = GetMusicActivity.this;

        @Override
        public int getCount() {
            // The count follows whatever array historyItems holds now, which is why refresh
            // notifies after replacing it.
            return historyItems.length;
        }

        @Override
        public Object getItem(int position) {
            return historyItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryViewHolder holder = null;
            // Rows are inflated once and then reused. The holder kept in the tag avoids repeating
            // findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(getPackageContext()).inflate(R.layout
                        .item_music_history, parent, false);
                holder = new HistoryViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (HistoryViewHolder) convertView.getTag();
            }

            Log.e("index", historyItems.length + "====" + position);
            holder.nameText.setText(historyItems[position]);
            // A new listener is set on every bind because a reused row may now stand for a
            // different position.
            convertView.setOnClickListener(new SuggestionClickListener(this, position));
            return convertView;
        }

        public void refresh() {
            historyItems = settingsStore.getSearchHistoryArray();
            // The adapter is notified through a NotifyAdapterRunnable on the UI thread.
            ThreadUtils.runOnUiThread(new NotifyAdapterRunnable(this));
        }

        class HistoryViewHolder {
            TextView nameText;
        }
    }
    /**
     * MusicListAdapter calls this when it binds the last search row.
     */
    public interface OnLoadFinishedListener {
        public void onLoadFinished();
    }

    /**
     * One adapter serves the local, search and downloaded modes. Row content and count depend on
     * the activity's mode at the time of each call.
     */
    class MusicListAdapter extends BaseListAdapter {
        final GetMusicActivity activity = GetMusicActivity.this;
        OnLoadFinishedListener loadFinishedListener;

        @Override
        protected BaseViewHolder createHolder(View view, int position) {
            return newHolder(view, position);
        }

        @Override
        protected void bindView(BaseViewHolder holder, Object item, int position) {
            bindClip((MusicViewHolder) holder, (MusicClipVO) item, position);
        }

        public MusicListAdapter(Context context) {
            super(context);
        }

        /**
         * Binds one row according to mode. Local rows and plain downloaded clips match the player
         * by path. Search rows, and downloaded rows that are MusicEntity, match it by entry.url.
         */
        protected void bindClip(MusicViewHolder holder, MusicClipVO clip, int position) {
            if (mode == MODE_LOCAL) {
                if (clip.getName() == null) {
                    // The name falls back to the text after the last '/', stored on the clip
                    // itself. "/sdcard/Music/a.mp3" becomes "a.mp3", and a path with no '/' is
                    // kept whole, since lastIndexOf gives -1.
                    clip.setName(clip.getPath().substring(clip.getPath().lastIndexOf("/") + 1));
                }
                SpannableStringBuilder spannableString = new SpannableStringBuilder(clip.getName());
                appendDuration(spannableString, TimeFormatter.formatDuration(clip.getDuration()));
                Log.d("MusicAdapter",clip.getDuration()+"==="+TimeFormatter.formatDuration
                        (clip.getDuration()));
                holder.nameText.setText(spannableString);
                holder.progressBar.setVisibility(View.GONE);
                if (audioPlayer.isPlaying()) {
                    if (audioPlayer.isCurrent(clip.getPath())) {
                        holder.playButton.setActivated(true);
                    } else {
                        holder.playButton.setActivated(false);
                    }
                } else {
                    holder.playButton.setActivated(false);
                }
                holder.playButton.setOnClickListener(new ClipPlayClickListener(this, holder, clip));
                holder.functionButton.setOnClickListener(new ClipClickListener(this, clip));
            } else if (mode == MODE_SEARCH) {
                MusicEntity entry = (MusicEntity) clip;
                // Visibility is reset first because the row may be reused from one that had its
                // progress bar showing.
                holder.progressBar.setVisibility(View.GONE);
                holder.functionButton.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableString = highlightKeyword(entry.getName() +
                                entry.extension,
                        keyword);
                appendDuration(spannableString, TimeFormatter.formatDuration(entry.getDuration()));
                holder.nameText.setText(spannableString);
                // With no local path, flag picks the control: 1 shows the progress bar in place of
                // the button, 3 the retry image, and any other value the download image. A row
                // that has a path gets the add image.
                if (StringUtils.isEmpty(entry.getPath())) {
                    if (entry.flag == 1) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.functionButton.setVisibility(View.GONE);
                    } else if (entry.flag == 3) {
                        holder.functionButton.setImageResource(R.drawable.bg_music_retry);
                    } else {
                        holder.functionButton.setImageResource(R.drawable.bg_music_download);
                    }
                } else {
                    holder.functionButton.setImageResource(R.drawable.bg_music_add);
                }
                holder.playButton.setOnClickListener(new MusicEntityClickListener(this, holder,
                        entry));
                if (audioPlayer.isPlaying() && !StringUtils.isEmpty(entry.url) && audioPlayer
                        .isCurrent(entry.url)) {
                    holder.playButton.setActivated(true);
                } else {
                    holder.playButton.setActivated(false);
                }
                holder.functionButton.setOnClickListener(new MusicEntityToggleListener(this,
                        entry));
            } else if (mode == MODE_DOWNLOADED) {
                // Downloaded rows mix MusicEntity items, whose controls depend on flag, with plain
                // clips, which always get the add button.
                SpannableStringBuilder spannableString;
                if (clip instanceof MusicEntity) {
                    MusicEntity entry = (MusicEntity) clip;
                    if (entry.flag == 1) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.functionButton.setVisibility(View.GONE);
                    } else if (entry.flag == 3) {
                        holder.functionButton.setImageResource(R.drawable.bg_music_retry);
                        holder.functionButton.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                    } else {
                        holder.functionButton.setImageResource(R.drawable.bg_music_add);
                        holder.functionButton.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                    }
                    spannableString = new SpannableStringBuilder(entry.getName() + entry.extension);
                } else {
                    holder.functionButton.setImageResource(R.drawable.bg_music_add);
                    holder.functionButton.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    spannableString = new SpannableStringBuilder(clip.getName());
                }
                appendDuration(spannableString, TimeFormatter.formatDuration(clip.getDuration()));
                holder.nameText.setText(spannableString);
                holder.playButton.setOnClickListener(new MusicItemClickListener(this, holder,
                        clip));
                if (clip instanceof MusicEntity) {
                    MusicEntity entry = (MusicEntity) clip;
                    if (audioPlayer.isPlaying() && !StringUtils.isEmpty(entry.url)
                            && audioPlayer.isCurrent(entry.url)) {
                        holder.playButton.setActivated(true);
                    } else {
                        holder.playButton.setActivated(false);
                    }
                } else {
                    if (audioPlayer.isPlaying()) {
                        if (audioPlayer.isCurrent(clip.getPath())) {
                            holder.playButton.setActivated(true);
                        } else {
                            holder.playButton.setActivated(false);
                        }
                    } else {
                        holder.playButton.setActivated(false);
                    }
                }
                holder.functionButton.setOnClickListener(new MusicViewClickListener(this,
                        clip));
            }

            // Binding the last row of search results calls loadFinishedListener, which
            // onInjectView sets to a GetMusicLoadMoreCallback.
            if (position == getItems().size() - 1) {
                if (mode == MODE_SEARCH && loadFinishedListener != null) {
                    loadFinishedListener.onLoadFinished();
                }
            }
        }

        protected MusicViewHolder newHolder(View convertView, int position) {
            return new MusicViewHolder(convertView);
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_music;
        }

        @Override
        public int getCount() {
            // The count comes from the list for the current mode rather than from the adapter's
            // items. MODE_HISTORY gives 0.
            if (mode == MODE_LOCAL) {
                return displayClips.size();
            } else if (mode == MODE_SEARCH) {
                return searchResults.size();
            } else if (mode == MODE_DOWNLOADED) {
                return downloadManager.musicClips.size();
            } else {
                return 0;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Three types cover the values getItemViewType returns, 0 to 2.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: MODE_DOWNLOADED (2) gives type 2 and MODE_HISTORY (3) gives 0, so a row
            // bound in local, search or downloaded mode is not recycled into another of those
            // modes.
            return mode < 3 ? mode : 0;
        }
    }

    /**
     * Views of one item_music row, looked up in initView.
     */
    class MusicViewHolder extends BaseViewHolder {
        TextView nameText;
        ImageView playButton;
        ImageView functionButton;
        ProgressBar progressBar;

        public MusicViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initView(View view) {
            nameText = (TextView) view.findViewById(R.id.tv_name);
            playButton = (ImageView) view.findViewById(R.id.iv_play);
            functionButton = (ImageView) view.findViewById(R.id.iv_function);
            progressBar = (ProgressBar) view.findViewById(R.id.ProgressBar);
        }
    }
}
