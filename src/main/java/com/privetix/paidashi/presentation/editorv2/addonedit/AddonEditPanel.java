/*
 * Places picture and gif overlays on the story's picture-in-picture track and lets the user edit
 * each one over the video preview. show() rebuilds the track items from the story's picture and
 * gif lists, and tags each item with its Addon. addPicture and addGif insert a new addon into a
 * free gap, select its track item and open it through showPip or showGif. Those methods set the
 * shared editing flag and currentAddon. saveEdit clears the flag and writes the overlay's position
 * and size back into the addon and its render node. Because showPip and showGif do nothing while
 * editing is true, saveEdit must run before another addon can be opened; the timeline event
 * handler does this.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.framework.utils.BitmapUtil;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.meditor.model.Rect2;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.TimelineEvent;
import com.privetix.paidashi.common.stats.GifCopyHelper;
import com.privetix.paidashi.presentation.adapter.AddGifAdapter;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.bean.ItemInfo;
import com.privetix.paidashicore.helper.GifHelper;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.AddonInfo;
import com.privetix.paidashicore.story.domain.base.FactoryAddonInfo;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses getEditorActivity() and the story field from BaseEditorPresenter. The PICINPIC track type
 * decides whether show, hide, updateButtons and the event handler act, by comparing it with the
 * time slider's current mode.
 */
public class AddonEditPanel extends BaseEditorPresenter {

    private static final int ACTION_ADD = 1;

    private float scaleBase;
    private Rect2 bounds;

    /**
     * Shows the decoded bitmap inside the overlay. Its laid-out width and height are what saveEdit
     * stores as the addon's size.
     */
    ImageView picImage;
    /**
     * The x and y of this area are stored as the layout position. They are also the base for the
     * frame-relative position computed in saveEdit.
     */
    RelativeLayout imageArea;
    private float baseScale;
    private ImageView deleteButton;
    private ImageView moveButton;
    private ImageView addButton;
    /**
     * Its checked state becomes the addon's loop flag on save. The handler for the track item
     * range change event unchecks it.
     */
    CheckBox loopCheck;
    /**
     * Visible while nothing is being edited, and GONE while an addon is open for editing.
     */
    private LinearLayout addPicGifLayout;
    private HorizontalItemGallery gallery;

    /**
     * Paired by index with gifDrawableIds, in initViews and in the gif gallery. Both arrays have
     * 15 entries, so any entry added here needs a matching entry there in the same position.
     */
    private int[] gifTextIds = new int[] { R.string.text_gif_six, R.string.text_gif_noplay,
            R.string.text_gif_eat_melon_masses, R.string.text_gif_not_hit, R.string.text_gif_not_me,
            R.string.text_gif_love_retarded, R.string.text_gif_who_else, R.string.text_gif_each_other,
            R.string.text_gif_never_godie, R.string.text_gif_lang, R.string.text_gif_spurn,
            R.string.text_gif_angry, R.string.text_gif_shit, R.string.text_gif_field_stupid,
            R.string.text_gif_retarded,
    };

    /**
     * Each id is used for the gallery thumbnail and as the raw resource that prepareGifResource
     * copies to storage. Its resource entry name becomes the file name.
     */
    private int[] gifDrawableIds = new int[] { R.drawable.gif_six, R.drawable.gif_no_play,
            R.drawable.gif_eat_melon, R.drawable.gif_no_hit, R.drawable.gif_no_me,
            R.drawable.gif_love_retarded, R.drawable.gif_who, R.drawable.gif_each_other,
            R.drawable.gif_never_godie, R.drawable.gif_lang, R.drawable.gif_spurn,
            R.drawable.gif_angry, R.drawable.gif_shit, R.drawable.gif_field_stupid,
            R.drawable.gif_retarded,
    };

    /**
     * Built once in initViews from the two parallel arrays, one ItemInfo per index.
     */
    private List<ItemInfo> gifItems;
    private AddGifAdapter gifAdapter;
    private AddGifAdapter pipAdapter;
    private RelativeLayout gifListLayout;

    /**
     * Inflated once without a parent. show() attaches it to the editor's desktop container and
     * detaches it when another mode is current.
     */
    View editPicView;
    private ScaleGestureDetector.OnScaleGestureListener scaleListener;
    /**
     * The addon whose overlay is open, taken from the selected track item's tag. removeCurrent
     * sets it to null so that saveEdit does not write back a deleted addon.
     */
    Addon currentAddon;
    /**
     * True from the moment showPip or showGif succeeds until saveEdit runs. While it is true,
     * showPip and showGif return at once, and updateButtons keeps the add button disabled.
     */
    boolean editing;

    /**
     * Built from the image area, story and overlay views. It supplies the move button's touch
     * listener and alignImages.
     */
    PreviewBoundsHelper boundsHelper;
    private RelativeLayout imgContainer;
    ScaleGestureDetector scaleDetector;
    int pendingIndex;
    /**
     * Size of the image area when a pinch begins; scaling multiplies it.
     */
    int baseWidth;
    int baseHeight;
    int lastOffset;

    /**
     * Field initializers, including both id arrays, run after super and before this body, so
     * initViews can read them.
     */
    public AddonEditPanel(Activity act, View panel) {
        super(act, panel);

        addButton = (ImageView) panel.findViewById(R.id.iv_add_button);
        loopCheck = (CheckBox) panel.findViewById(R.id.cb_loop_pip);
        addPicGifLayout = (LinearLayout) panel.findViewById(R.id.ll_add_pic_gif);

        gifListLayout = (RelativeLayout) panel.findViewById(R.id.rl_gif_list);
        // The gallery is created in code and added to fill gifListLayout, rather than being
        // declared in the layout.
        gallery = new HorizontalItemGallery(getEditorActivity());

        gifListLayout.addView(gallery, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addButton.setOnClickListener(new NextClickListener(this));
        loopCheck.setOnClickListener(new ToggleCheckClickListener(this));

        // Runs last because it needs the story and activity from the superclass, and builds the
        // overlay views that the other methods use.
        initViews();
    }

    /**
     * Inflating with a null root ignores the XML root's layout parameters; show() supplies
     * MATCH_PARENT parameters when it attaches the view.
     */
    private void initViews() {
        editPicView = LayoutInflater.from(getEditorActivity().getPackageContext())
                .inflate(R.layout.component_edit_pic, null);
        picImage = (ImageView) editPicView.findViewById(R.id.iv_image);
        moveButton = (ImageView) editPicView.findViewById(R.id.iv_move_button);
        deleteButton = (ImageView) editPicView.findViewById(R.id.iv_delete_button);
        imageArea = (RelativeLayout) editPicView.findViewById(R.id.rl_image_area);
        imgContainer = (RelativeLayout) editPicView.findViewById(R.id.rl_img_container);

        // Must come after all the findViewById calls above, because the helper is given those
        // views.
        boundsHelper = new PreviewBoundsHelper(imageArea, story, editPicView, moveButton, deleteButton, picImage);

        deleteButton.setOnClickListener(new PanelClickListener(this));
        moveButton.setOnTouchListener(boundsHelper.getTouchListener());

        // The whole overlay, the image area and the move button each get their own touch handling;
        // this panel is passed in so the listeners can reach its package-visible fields.
        editPicView.setOnTouchListener(new GestureTouchListener(this));
        imageArea.addOnLayoutChangeListener(new LayoutChangeListener(this));
        imageArea.setOnTouchListener(new AddonTouchListener(this));

        scaleListener = new ScaleGestureListener(this);
        // The detector is kept in a package-visible field so the touch listeners can feed it
        // events; its callbacks go to scaleListener.
        scaleDetector = new ScaleGestureDetector(getEditorActivity(), scaleListener);

        gifItems = new ArrayList<>();
        // Reads gifDrawableIds with the same index, so both arrays need equal lengths to avoid an
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < gifTextIds.length; i++) {
            gifItems.add(new ItemInfo(gifDrawableIds[i], getEditorActivity().getString(gifTextIds[i])));
        }
        gifAdapter = new AddGifAdapter(getEditorActivity(), gifItems);
        gallery.setAdapter(gifAdapter);
        gallery.setOnItemSelectListener(new ItemSelectListener2(this));
    }

    /**
     * Converts a video into a .mov next to a path derived by GifCopyHelper, then adds it as a gif
     * whose original file is the video. If the conversion returns false, nothing is added and no
     * message is shown.
     */
    public void addVideo(String videoPath) {
        String movPath = GifCopyHelper.createMovFilePath(videoPath);
        if (GifHelper.convertVideo(videoPath, movPath)) {
            addGif(movPath, videoPath);
        }
    }

    // Copies the bundled gif to storage if needed and returns its converted .mov file.
    @NonNull
    File prepareGifResource(int index) {
        File file;
        // For an entry named gif_six, this gives the paths gif_six.gif and gif_six.mov under the
        // gif/ storage directory. Both files are reused when present, so a cached copy is never
        // rewritten.
        String gifName = getEditorActivity().getResources().getResourceEntryName(gifDrawableIds[index]);
        String path = AppDirs.getSubDir("gif/") + "/" + gifName;
        String gifPath = path + ".gif";
        file = new File(gifPath);
        if (!file.exists()) {
            GifCopyHelper.copyRawResource(getEditorActivity(), gifDrawableIds[index], file);
        }
        String movPath = path + ".mov";
        File movFile = new File(movPath);
        if (!movFile.exists()) {
            GifHelper.convertVideo(file.getPath(), movPath);
        }
        // The caller gets the converted .mov file, not the copied .gif.
        file = movFile;
        return file;
    }

    /**
     * 16 dp in pixels, truncated by the int cast; at density 2.0 it is 32. saveEdit uses it as the
     * offset between the image area's origin and the picture.
     */
    private int iconSizePx() {
        return dpToPx(getEditorActivity(), 16);
    }


    /**
     * Pictures and gifs share this single track, which is why their gaps are measured together.
     */
    @Override
    protected TrackType getTrackType() {
        return TrackType.PICINPIC;
    }

    /**
     * Acts only when the time slider is in this panel's mode; otherwise the overlay is detached.
     */
    @Override
    public void show() {
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.bottomMargin = 0;
            FrameLayout viewGroup = getEditorActivity().destopContainer;
            // Adding a view that already has a parent throws, so the overlay is attached only
            // once.
            if (editPicView.getParent() == null) {
                viewGroup.addView(editPicView, params);
            }
            // INVISIBLE hides the editing controls but keeps them in layout, unlike the GONE used
            // for the add layout while editing.
            int visibility = View.INVISIBLE;
            imgContainer.setVisibility(visibility);
            deleteButton.setVisibility(visibility);
            moveButton.setVisibility(visibility);
            loopCheck.setVisibility(visibility);
            addPicGifLayout.setVisibility(View.VISIBLE);

            List<Addon> pipList = story.getStoryData().getmPIPList();
            List<Addon> gifList = story.getStoryData().getmGifList();

            // The track items are rebuilt from the story data each time the panel is shown.
            getEditorActivity().getTimeSlider().resetTrackItems();

            for (int i = 0; i < pipList.size(); i++) {
                Addon addon = pipList.get(i);
                // Addons with zero or negative length get no track item. The tag links each item
                // back to its addon, and every later handler casts item.tag to Addon.
                if (addon.getLength() > 0) {
                    TrackItem item = getEditorActivity().getTimeSlider().addTrackItem(addon.getBeginTime(), addon.getEndTime());
                    item.tag = addon;
                }
            }

            // Gifs are added to the same track, after all the pictures.
            for (int i = 0; i < gifList.size(); i++) {
                Addon addon = gifList.get(i);
                if (addon.getLength() > 0) {
                    TrackItem item = getEditorActivity().getTimeSlider().addTrackItem(addon.getBeginTime(), addon.getEndTime());
                    item.tag = addon;
                }
            }

            updateButtons();
        } else {
            getEditorActivity().destopContainer.removeView(editPicView);
        }
    }

    /**
     * Needs at least one media item on the timeline and no selected track item. When an item is
     * selected, the call does nothing.
     */
    public void addPicture(String path) {
        if (getEditorActivity().getTimeSlider().getMediaItems() == null
                || getEditorActivity().getTimeSlider().getMediaItems().size() <= 0) {
            ToastUtil.showSuperToastAlt(getEditorActivity(), "请先添加素材");
        } else if (getEditorActivity().getTimeSlider().getSelectedTrackItem() == null) {
            int gapLength = story.getStoryData().getLengthToNextAddon(getEditorActivity().getTimeSlider().getCurrentTime(), Addon.TYPE_PIP);
            // The new addon lasts up to 5000 time units but never past the next picture or gif
            // (they share the track), and gaps under 1000 are refused. A gap of 3200 gives 3200,
            // and a gap of 8000 gives 5000. The track also refuses a time inside an addon.
            int length = Math.min(5000, gapLength);
            // Gaps under 1000 skip the slider call entirely and go straight to the failure toast.
            TrackItem item = gapLength < 1000 ? null : getEditorActivity().getTimeSlider().tryAddTrackItem(TimelineZoom.toUnits(1000), length, getTrackType());

            if (item == null) {
                ToastUtil.showSuperToastAlt(getEditorActivity(), getEditorActivity().getString(R.string.cannot_add_pic));
            } else {
                // For a current time of 12000 and a gap of 3200, the addon spans 12000 to 15200.
                int start = getEditorActivity().getTimeSlider().getCurrentTime();
                int end = length + getEditorActivity().getTimeSlider().getCurrentTime();
                PIPAddonInfo info = new PIPAddonInfo();
                info.setImageFile(path);
                Addon addon = story.addAddon(Addon.TYPE_PIP, info, start, end);
                // The item's current right end is saved so that restoreRight can return to it
                // later.
                info.setOlderTimeRight(item.rightValue);

                item.tag = addon;
                // The new item becomes the selected one, which showPip opens.
                getEditorActivity().getTimeSlider().activateTrackItem(item);

                // true opens the overlay at the default size instead of the stored layout.
                showPip(true);
            }
        }
    }

    /**
     * With resetPosition true, the image is decoded within 120 by 120 and the view takes the
     * bitmap's size. With false, the stored layout width and height are used for both. Nothing
     * happens while editing or when no item is selected.
     */
    void showPip(boolean resetPosition) {
        if (!editing) {
            TrackItem item = getEditorActivity().getTimeSlider().getSelectedTrackItem();
            if (item != null) {
                currentAddon = (Addon) item.tag;

                PIPAddonInfo info = (PIPAddonInfo) currentAddon.getAddOnInfo();
                String path = info.getImageFile();

                // Returns before editing is set, so a missing file leaves the panel state
                // unchanged.
                if (!new File(path).exists()) {
                    ToastUtil.showToast(getEditorActivity(), "文件不存在!");
                    return;
                }

                int width;

                if (resetPosition) {
                    width = 120;
                } else {
                    width = info.getLayoutWidth();
                }

                int height;
                if (resetPosition) {
                    height = 120;
                } else {
                    height = info.getLayoutHeight();
                }

                Bitmap bitmap = BitmapUtil.decodeSampled(path, width, height);
                // A failed decode also returns before any state changes.
                if (bitmap == null) {
                    ToastUtil.showToast(getEditorActivity(), "无法加载图片");
                    return;
                }

                // Playback is paused before the panel enters edit mode.
                getEditorActivity().pausePlayback();
                if (resetPosition) {
                    getEditorActivity().getTimeSlider().activateTrackItem(item);
                }

                // Set only after the file and bitmap checks have passed, so every return path
                // above leaves editing false.
                editing = true;

                if (resetPosition) {
                    setImageSize(bitmap.getWidth(), bitmap.getHeight());
                } else {
                    setImageSize(info.getLayoutWidth(), info.getLayoutHeight());
                }

                if (resetPosition) {
                    // The runnable runs on the next animation frame, after the layout size set
                    // above has been requested.
                    picImage.postOnAnimation(new TranslationResetRunnable(this));
                    boundsHelper.alignImages();
                } else {
                    picImage.postOnAnimation(new PipPositionRunnable(this, info));
                }

                picImage.setImageBitmap(bitmap);

                int visibility = View.VISIBLE;
                imgContainer.setVisibility(visibility);
                deleteButton.setVisibility(visibility);
                moveButton.setVisibility(visibility);
                loopCheck.setVisibility(visibility);
                addPicGifLayout.setVisibility(View.GONE);

                loopCheck.setChecked(info.isLoop());

                // The addon is hidden in the render while the overlay shows it; saveEdit makes it
                // visible again.
                currentAddon.setVisible(false);
                story.getEditRenderObject().setPipAddonVisible(currentAddon);
            }
        }
    }

    /**
     * path is the .mov used for playback, and originalPath is the file decoded for the overlay.
     * When originalPath is empty, the .gif path is derived with replace, so /x/gif_six.mov becomes
     * /x/gif_six.gif.
     */
    public void addGif(String path, String originalPath) {
        if (getEditorActivity().getTimeSlider().getMediaItems() == null
                || getEditorActivity().getTimeSlider().getMediaItems().size() <= 0) {
            ToastUtil.showSuperToastAlt(getEditorActivity(), getEditorActivity().getString(R.string.no_mater));
        } else if (getEditorActivity().getTimeSlider().getSelectedTrackItem() == null) {
            // Same gap rule as addPicture, measured with the gif type.
            int gapLength = story.getStoryData().getLengthToNextAddon(getEditorActivity().getTimeSlider().getCurrentTime(), Addon.TYPE_GIF);
            // Same limits and the same shared-track measure as for pictures.
            int length = Math.min(5000, gapLength);
            TrackItem item = gapLength < 1000 ? null : getEditorActivity().getTimeSlider().tryAddTrackItem(TimelineZoom.toUnits(1000), length, getTrackType());

            if (item == null) {
                ToastUtil.showSuperToastAlt(getEditorActivity(), getEditorActivity().getString(R.string.cannot_add_gif));
            } else {

                int start = getEditorActivity().getTimeSlider().getCurrentTime();
                int end = length + getEditorActivity().getTimeSlider().getCurrentTime();
                GifAddonInfo info = new GifAddonInfo();
                info.setGifMovFile(path);
                info.setGifFile(TextUtils.isEmpty(originalPath) ? path.replace(".mov", ".gif") : originalPath);

                Addon addon = story.addAddon(Addon.TYPE_GIF, info, start, end);
                info.setOlderTimeRight(item.rightValue);

                item.tag = addon;
                getEditorActivity().getTimeSlider().activateTrackItem(item);

                showGif(true);
            }
        }
    }

    /**
     * Mirrors showPip, but decodes the gif file rather than the .mov, and shows its own messages
     * and runnables.
     */
    void showGif(boolean resetPosition) {

        if (!editing) {

            TrackItem item = getEditorActivity().getTimeSlider().getSelectedTrackItem();
            if (item != null) {
                currentAddon = (Addon) item.tag;

                GifAddonInfo info = (GifAddonInfo) currentAddon.getAddOnInfo();
                String path = info.getGifFile();

                if (!new File(path).exists()) {
                    ToastUtil.showToast(getEditorActivity(), getEditorActivity().getString(R.string.gif_no_exists));
                    return;
                }

                int width;

                if (resetPosition) {
                    width = 120;
                } else {
                    width = info.getLayoutWidth();
                }

                int height;
                if (resetPosition) {
                    height = 120;
                } else {
                    height = info.getLayoutHeight();
                }

                Bitmap bitmap = BitmapUtil.decodeSampled(path, width, height);
                if (bitmap == null) {
                    ToastUtil.showToast(getEditorActivity(), "无法加载GIF");
                    return;
                }

                getEditorActivity().pausePlayback();
                if (resetPosition) {
                    getEditorActivity().getTimeSlider().activateTrackItem(item);
                }

                editing = true;

                if (resetPosition) {
                    setImageSize(bitmap.getWidth(), bitmap.getHeight());
                } else {
                    setImageSize(info.getLayoutWidth(), info.getLayoutHeight());
                }

                if (resetPosition) {
                    picImage.postOnAnimation(new ResetAnimationRunnable(this));
                    boundsHelper.alignImages();
                } else {
                    picImage.postOnAnimation(new GifRunnable(this, info));
                }

                picImage.setImageBitmap(bitmap);

                int visibility = View.VISIBLE;
                imgContainer.setVisibility(visibility);
                deleteButton.setVisibility(visibility);
                moveButton.setVisibility(visibility);
                loopCheck.setVisibility(visibility);
                addPicGifLayout.setVisibility(View.GONE);

                loopCheck.setChecked(info.isLoop());

                currentAddon.setVisible(false);
                story.getEditRenderObject().setGifAddonVisible(currentAddon);
            }
        }
    }

    /**
     * Dispatches on the event's type string, and only while this track's mode is current.
     */
    public void onEventMainThread(TimelineEvent event) {
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            if (event.getType().equals("Timeline_Time_Change")) {
                updateButtons();
            } else if (event.getType().equals("Timeline_TrackItem_Change")) {
                // A moved or resized item copies its range into the addon and unchecks loop. Its
                // new right end becomes the value restoreRight returns to.
                TrackItem item = event.item;
                Addon addon = (Addon) item.tag;
                addon.setmBeginTime(item.leftValue);
                addon.setmEndTime(item.rightValue);
                loopCheck.setChecked(false);

                // Any type other than PIP is cast as a gif.
                if (addon.getType() == Addon.TYPE_PIP) {
                    ((PIPAddonInfo) addon.getAddOnInfo()).setOlderTimeRight(item.rightValue);
                } else {
                    ((GifAddonInfo) addon.getAddOnInfo()).setOlderTimeRight(item.rightValue);
                }
            } else if (event.getType().equals("Timeline_Item_Active")) {
                // The open edit is saved first, because showPip and showGif do nothing while
                // editing is true. The newly selected item then opens with its stored layout.
                saveEdit();
                TrackItem item = getEditorActivity().getTimeSlider().getSelectedTrackItem();
                if (item != null) {
                    currentAddon = (Addon) item.tag;

                    if (currentAddon.getType() == Addon.TYPE_PIP) {
                        showPip(false);
                    } else {
                        showGif(false);
                    }
                }
            } else if (event.getType().equals("Timeline_Item_Unactive")) {
                saveEdit();
            }
        }
    }

    /**
     * Only acts while editing. It clears the flag and the selection first, hides the controls, and
     * then writes back to currentAddon if there is one.
     */
    public void saveEdit() {
        if (editing) {
            editing = false;
            getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
            imgContainer.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            moveButton.setVisibility(View.INVISIBLE);
            loopCheck.setVisibility(View.INVISIBLE);
            addPicGifLayout.setVisibility(View.VISIBLE);

            if (currentAddon != null) {
                // Positions and sizes are stored relative to the rendered video frame.
                if (currentAddon.getType() == Addon.TYPE_PIP) {
                    PIPAddonInfo info = (PIPAddonInfo) currentAddon.getAddOnInfo();
                    // The raw overlay pixels let showPip, showGif and updateButtons restore the
                    // view exactly.
                    info.setLayoutX((int) imageArea.getX());
                    info.setLayoutY((int) imageArea.getY());
                    info.setLayoutWidth(picImage.getWidth());
                    info.setLayoutHeight(picImage.getHeight());

                    // The rendered frame's rectangle at the addon's begin time, which the
                    // fractions below are relative to.
                    Rect2 bounds = story.getEditRenderObject().getPostionByTime(currentAddon.getBeginTime());
                    // For an area x of 100, an icon of 32, an origin x of 60 and a width of 720,
                    // this gives (100+32-60)/720 = 0.1.
                    info.setPositionX(((double) imageArea.getX() + iconSizePx() - bounds.origin.x) / bounds.size.width);
                    // Measured upward from the bottom of the overlay. For a view height of 1280,
                    // area y of 400, icon of 32, picture height of 200, origin y of 40 and frame
                    // height of 1200, it gives 608/1200, about 0.507.
                    info.setPositionY((double) (editPicView.getHeight() - imageArea.getY() - iconSizePx() - picImage.getHeight() - bounds.origin.y)
                            / bounds.size.height);
                    // The size as a fraction of the frame; a 200 pixel width in a 720 wide frame
                    // gives about 0.278.
                    info.setPicWidth((double) picImage.getWidth() / bounds.size.width);
                    info.setPicHeight((double) picImage.getHeight() / bounds.size.height);

                    info.setLoop(loopCheck.isChecked());
                    currentAddon.updateAddonInfo(info);
                    currentAddon.setVisible(true);
                } else {
                    GifAddonInfo info = (GifAddonInfo) currentAddon.getAddOnInfo();
                    info.setLayoutX((int) imageArea.getX());
                    info.setLayoutY((int) imageArea.getY());
                    info.setLayoutWidth(picImage.getWidth());
                    info.setLayoutHeight(picImage.getHeight());

                    Rect2 bounds = story.getEditRenderObject().getPostionByTime(currentAddon.getBeginTime());
                    info.setPositionX(((double) imageArea.getX() + iconSizePx() - bounds.origin.x) / bounds.size.width);
                    info.setPositionY((double) (editPicView.getHeight() - imageArea.getY() - iconSizePx() - picImage.getHeight() - bounds.origin.y)
                            / bounds.size.height);
                    info.setGifWidth((double) picImage.getWidth() / bounds.size.width);
                    info.setGifHeight((double) picImage.getHeight() / bounds.size.height);

                    info.setLoop(loopCheck.isChecked());
                    currentAddon.updateAddonInfo(info);
                    currentAddon.setVisible(true);
                }

                // The render node is created on the first save and updated afterwards. The check
                // uses getNode for pictures and getGifNode for gifs.
                if (currentAddon.getType() == Addon.TYPE_PIP) {
                    if (currentAddon.getNode() == null) {
                        story.getEditRenderObject().addPIPNode(currentAddon);
                    } else {
                        story.getEditRenderObject().updatePIPNode(currentAddon);
                    }
                } else {
                    if (currentAddon.getGifNode() == null) {
                        story.getEditRenderObject().addGifNode(currentAddon);
                    } else {
                        story.getEditRenderObject().updateGifNode(currentAddon);
                    }
                }
            }

        }
    }

    /**
     * Clears the selection even when nothing was being edited, because saveEdit clears it only
     * while editing.
     */
    @Override
    public void hide() {
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            saveEdit();
            getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
        }
    }

    private int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Changes the existing params object and sets it again so the view is laid out with the new
     * size.
     */
    void setImageSize(int w, int h) {
        ViewGroup.LayoutParams params = picImage.getLayoutParams();
        params.width = w;
        params.height = h;
        picImage.setLayoutParams(params);
    }


    /**
     * Removes the selected addon from the story according to its info class, then removes the
     * track item. currentAddon is set to null before saveEdit, so saveEdit only hides the controls
     * and does not write back or re-add a render node.
     */
    final void removeCurrent() {
        TrackItem item = getEditorActivity().getTimeSlider().getSelectedTrackItem();
        if (item != null) {
            Addon addon = (Addon) item.tag;

            if (addon.getAddOnInfo() instanceof PIPAddonInfo) {
                story.removePipAddon(addon);
            } else if (addon.getAddOnInfo() instanceof GifAddonInfo) {
                story.removeGifAddon(addon);
            }

            getEditorActivity().getTimeSlider().onTrackItemRemoved(item);
            getEditorActivity().getTimeSlider().clearCurrentTrackItem(false);
            currentAddon = null;

            saveEdit();
            updateButtons();
        }
    }

    /**
     * True only when the story has exactly one media clip, its VO type is 1, it has exactly one
     * orientation entry, and that entry's first value is 3 or 5.
     */
    private boolean isSingleRotatedClip() {
        if (story.getStoryData().getMediaClipCount() != 1) {
            return false;
        }

        if (story.getStoryData().getMediaClip(0).getClipVO().getType() != 1) {
            return false;
        }

        VideoClipVO video = (VideoClipVO) story.getStoryData().getMediaClip(0).getClipVO();

        if (video.getOrientations().size() != 1) {
            return false;
        }

        return video.getOrientations().get(0)[0] == 3
                || video.getOrientations().get(0)[0] == 5;
    }

    /**
     * While editing, adding is blocked. Otherwise, the add button and the gif list cover depend on
     * the selection and the gap to the next addon.
     */
    private void updateButtons() {
        if (getTrackType().equals(getEditorActivity().getTimeSlider().getCurrentMode())) {
            if (editing) {
                addButton.setEnabled(false);
                gifAdapter.setCoverVisible(true);
            } else {
                TrackItem item = getEditorActivity().getTimeSlider().getSelectedTrackItem();

                // The add button is enabled only with no active item, no edit in progress and a
                // gap of at least 1000 to the next picture or gif. The gif list cover follows the
                // same rule.
                int gapLength = story.getStoryData().getLengthToNextAddon(getEditorActivity().getTimeSlider().getCurrentTime(), 2);
                if (item == null) {
                    if (gapLength < 1000) {
                        addButton.setEnabled(false);
                        gifAdapter.setCoverVisible(true);
                    } else {
                        addButton.setEnabled(true);
                        gifAdapter.setCoverVisible(false);
                    }
                } else {
                    // With an item selected, the overlay image is resized to the item's stored
                    // layout and positioned by a runnable that gets its info. Any info that is not
                    // PIPAddonInfo is cast as GifAddonInfo.
                    addButton.setEnabled(false);
                    gifAdapter.setCoverVisible(true);

                    Addon addon = (Addon) item.tag;
                    AddonInfo info = addon.getAddOnInfo();

                    if (info instanceof PIPAddonInfo) {
                        PIPAddonInfo pipInfo = (PIPAddonInfo) info;
                        setImageSize(pipInfo.getLayoutWidth(), pipInfo.getLayoutHeight());
                        picImage.postOnAnimation(new PipLayoutRunnable(this, pipInfo));
                    } else {
                        GifAddonInfo gifInfo = (GifAddonInfo) info;
                        setImageSize(gifInfo.getLayoutWidth(), gifInfo.getLayoutHeight());
                        picImage.postOnAnimation(new GifLayoutRunnable(this, gifInfo));
                    }
                }
            }
        }
    }

    private void reset() {

    }

    /**
     * postOnAnimation needs API 16. The delta is handed to the posted runnable, which runs on the
     * next animation frame.
     */
    @TargetApi(16)
    final void applyScale(float delta, float x, float y) {
        picImage.postOnAnimation(new ScaleClampRunnable(this, delta));
    }

    // Extends the active item up to just before the next addon.
    final void growRight() {
        if (editing) {
            if (currentAddon != null) {
                TrackItem item = getEditorActivity().getTimeSlider().getSelectedTrackItem();
                if (item != null) {
                    // The gap is measured from the item's right end, using the addon's own type.
                    int len = story.getStoryData().getLengthToNextAddon(item.rightValue, currentAddon.getType());
                    if (len > 0) {
                        // Adding len-1 stops the end one unit short of the next addon. A right end
                        // of 15200 with a len of 800 becomes 15999, and a len of 0 changes
                        // nothing.
                        item.rightValue += len - 1;
                        // The width is recomputed as the pixel position of the new end minus the
                        // item's left pixel.
                        item.width = getEditorActivity().getTimeSlider().getPixelFromTime(item.rightValue) - item.left;
                        currentAddon.setmEndTime(item.rightValue);

                        // The items are redrawn, then this one is activated again so it stays
                        // selected.
                        getEditorActivity().getTimeSlider().invalidateTrackItems();
                        getEditorActivity().getTimeSlider().activateTrackItem(item);
                    }
                }
            }
        }
    }

    /**
     * Puts the right end back to the saved olderTimeRight. Range change events and addon creation
     * set that value, but growRight does not, so this undoes a growRight.
     */
    final void restoreRight() {
        if (editing) {
            if (currentAddon != null) {
                TrackItem item = getEditorActivity().getTimeSlider().getSelectedTrackItem();
                if (item != null) {
                    Addon addon = (Addon) item.tag;
                    // The saved end is read from PIPAddonInfo for pictures and from GifAddonInfo
                    // otherwise. The width, the addon's end time and the redraw then follow the
                    // same steps as in growRight.
                    if (addon.getType() == Addon.TYPE_PIP) {
                        item.rightValue = ((PIPAddonInfo) addon.getAddOnInfo()).getOlderTimeRight();
                        item.width = getEditorActivity().getTimeSlider().getPixelFromTime(item.rightValue) - item.left;
                        currentAddon.setmEndTime(item.rightValue);

                        getEditorActivity().getTimeSlider().invalidateTrackItems();
                        getEditorActivity().getTimeSlider().activateTrackItem(item);
                    } else {
                        item.rightValue = ((GifAddonInfo) addon.getAddOnInfo()).getOlderTimeRight();
                        item.width = getEditorActivity().getTimeSlider().getPixelFromTime(item.rightValue) - item.left;
                        currentAddon.setmEndTime(item.rightValue);

                        getEditorActivity().getTimeSlider().invalidateTrackItems();
                        getEditorActivity().getTimeSlider().activateTrackItem(item);
                    }
                }
            }
        }
    }
}
