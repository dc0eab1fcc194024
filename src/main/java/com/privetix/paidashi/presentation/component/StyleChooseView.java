/*
 * A text-style panel with an input tab and a style tab over a style area. The area holds a font
 * spinner, a size bar, font and shadow color pickers, a shadow switch and a confirm button. Each
 * control is wired in initViews to a helper listener object built with this view, and the host
 * learns of changes through StyleChooseListener. setMode keeps mode, tab highlight, area
 * visibility and the soft keyboard in step. Fonts reach fontAdapter from loadFontList over HTTP
 * and from setFonts, and requestFontDownload tracks started downloads in pendingDownloads by task
 * id.
 */
package com.privetix.paidashi.presentation.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.FontManager;
import com.privetix.paidashi.download.MusicEntityHandler;
import com.privetix.paidashi.presentation.adapter.TtfSpinnerAdapter;
import com.privetix.paidashi.presentation.component.colorpicker.ColorPickerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StyleChooseView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "StyleChooseView";

    private static final String FONT_LIST_URL = "http://api.example/mobile/font/list";

    /**
     * Values accepted by setMode. The mode field starts at MODE_NONE.
     */
    public static final int MODE_INPUT = 0;
    public static final int MODE_STYLE = 1;
    public static final int MODE_NONE = 2;

    private TextView inputModeView;
    private TextView styleModeView;

    private Spinner fontFamilySpinner;
    private SeekBar fontSizeSeekBar;

    TtfSpinnerAdapter fontAdapter;

    private ColorPickerView fontColorPicker;
    private ColorPickerView shadowColorPicker;
    private CheckBox shadowCheckBox;
    private ImageView confirmButton;

    StyleChooseListener listener;

    RelativeLayout chooseBar;

    LinearLayout styleArea;

    /**
     * Runs font downloads. Its listener is set in initViews, and the task ids it returns become
     * the keys of pendingDownloads.
     */
    MusicEntityHandler fontFamilyItems;

    @Inject
    SimpleHttpClient httpClient;

    /**
     * Maps a download task id to the font item being fetched; filled only by requestFontDownload.
     */
    Map<Integer, FontManager.FontItem> pendingDownloads = new HashMap<>();
    int pendingSelection;

    boolean inputAllowed = true;
    boolean downloading = false;

    public boolean enabled = true;


    public void setPendingSelection(int pendingSelection) {
        this.pendingSelection = pendingSelection;
    }

    public void setListener(StyleChooseListener listener) {
        this.listener = listener;
    }

    public StyleChooseView(Context context) {
        super(context);
        initViews();
    }

    public StyleChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StyleChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Needs httpClient, which is injected in initViews, so it works only after construction. The
     * reply arrives later through FontListCallback, not on return.
     */
    public void loadFontList() {
        httpClient.getAsync(FONT_LIST_URL, new FontListCallback(this));
    }

    void initViews() {
        // Injection comes first so that httpClient is set before any caller reaches loadFontList.
        PaidashiApp.getInstance().getSdk().inject(this);

        View rootView = inflate(getContext(), R.layout.view_style_choose, this);

        fontFamilyItems = new MusicEntityHandler(1);

        chooseBar = (RelativeLayout) rootView.findViewById(R.id.rl_choose_bar);

        inputModeView = (TextView) rootView.findViewById(R.id.tv_input_mode);
        styleModeView = (TextView) rootView.findViewById(R.id.tv_style_mode);

        styleArea = (LinearLayout) rootView.findViewById(R.id.ll_style_area);

        fontFamilySpinner = (Spinner) rootView.findViewById(R.id.sp_font_family);
        fontSizeSeekBar = (SeekBar) rootView.findViewById(R.id.sb_fontSize);

        fontColorPicker = (ColorPickerView) rootView.findViewById(R.id.cpv_font_color);
        shadowColorPicker = (ColorPickerView) rootView.findViewById(R.id.cpv_shador_color);
        shadowCheckBox = (CheckBox) rootView.findViewById(R.id.cb_shador);

        confirmButton = (ImageView) rootView.findViewById(R.id.iv_comfirm);
        confirmButton.setOnClickListener(new StyleChooseClickListener(this));

        inputModeView.setOnClickListener(this);
        styleModeView.setOnClickListener(this);

        // Both areas start hidden to match the initial mode value, MODE_NONE.
        styleArea.setVisibility(View.GONE);
        chooseBar.setVisibility(View.GONE);

        fontAdapter = new TtfSpinnerAdapter(getContext());
        fontFamilySpinner.setAdapter(fontAdapter);

        fontFamilySpinner.setOnItemSelectedListener(new StyleChooseItemSelectedListener(this));
        fontFamilySpinner.setOnTouchListener(new StyleChooseTouchListener(this));
        fontFamilyItems.setListener(new FontDownloadListener(this));

        // The layout listener is registered only when the context unwraps to an Activity. Without
        // one, attach and detach find layoutListener null and skip it.
        Activity activity = findHostActivity();
        if (activity != null) {
            addLayoutListener(activity);
        }

        fontColorPicker.setOnColorChangedListener(new StyleColorPickListener(this));
        shadowColorPicker.setOnColorChangedListener(new StyleColorChangeListener(this));
        fontSizeSeekBar.setOnSeekBarChangeListener(new StyleSeekBarListener(this));
        shadowCheckBox.setOnCheckedChangeListener(new StyleCheckedListener(this));
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. A ContextThemeWrapper around an
     * Activity returns that Activity, and an application context returns null.
     */
    private Activity findHostActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Watches global layout of the window's content view. The listener is removed while this view
     * is detached and added again when it is attached.
     */
    private void addLayoutListener(Activity activity) {
        View mContent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Kept so that attach and detach reach the same observer the listener was added to.
        layoutContent = mContent;
        layoutListener = new StyleChooseLayoutListener(this, mContent);
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private View layoutContent;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutListener != null) {
            // Removing first keeps a single registration. The listener is already added during
            // construction, so the first attach would otherwise add it twice.
            layoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing on detach stops the content view from calling the listener while this view is
        // off screen.
        if (layoutListener != null) {
            layoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDetachedFromWindow();
    }

    boolean keyboardShown = false;

    @Override
    public void onClick(View v) {
        // The input tab only asks for the keyboard and does not call setMode itself. A tap while
        // keyboardShown is true does nothing.
        if (v == inputModeView) {
            if (!keyboardShown) {
                setKeyboardVisible(true);
            }
        } else if (v == styleModeView){
            setMode(MODE_STYLE);
        }
    }

    /**
     * A repeated mode is ignored, so the listener hears only real changes, and only after
     * visibility is updated. MODE_STYLE hides the keyboard and shows styleArea but leaves
     * chooseBar as it was. A value other than the three constants is stored and reported without
     * touching any view.
     */
    public void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;

            switch (mode) {
                case MODE_NONE:
                    chooseBar.setVisibility(View.GONE);
                    styleArea.setVisibility(View.GONE);
                    break;
                case MODE_INPUT:
                    chooseBar.setVisibility(View.VISIBLE);
                    styleArea.setVisibility(View.VISIBLE);
                    inputModeView.setActivated(true);
                    styleModeView.setActivated(false);
                    break;
                case MODE_STYLE:
                    setKeyboardVisible(false);

                    styleArea.setVisibility(View.VISIBLE);
                    inputModeView.setActivated(false);
                    styleModeView.setActivated(true);
                    break;
            }

            if (listener != null) {
                listener.onModeChanged(mode);
            }
        }
    }

    public void setKeyboardVisible(boolean visible) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        Activity activity = findHostActivity();
        View view = activity != null ? activity.getCurrentFocus() : null;

        // Needs the focused view of the host activity. Without an Activity, a focused view or the
        // input service, the call does nothing.
        if (imm != null && view != null) {
            if (visible) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Starts as MODE_NONE, so calling setMode(MODE_NONE) right after construction changes nothing
     * and sends no callback.
     */
    int mode = 2;

    /**
     * Height of the soft keyboard when it was last seen, in pixels.
     */
    int keyboardHeight;

    int defaultFontIndex = 0;

    public boolean isShadowEnabled() {
        return shadowCheckBox.isChecked();
    }

    public int getFontColor() {
        return fontColorPicker.getColor();
    }

    public int getShadowColor() {
        return shadowColorPicker.getColor();
    }

    public int getFontSize() {
        return fontSizeSeekBar.getProgress();
    }

    public int getSelectedFontPosition() {
        return fontFamilySpinner.getSelectedItemPosition();
    }

    /**
     * Returns null when nothing is selected, because the spinner then reports a negative position
     * and getFontItem rejects it.
     */
    public String getSelectedFontName() {
        FontManager.FontItem fontItem = getFontItem(getSelectedFontPosition());
        return fontItem != null ? fontItem.getFontName() : null;
    }

    /**
     * Linear search on getFontName. The first match wins if names repeat, and null is returned when
     * none match.
     */
    public FontManager.FontItem findFontByName(String name) {
        for (FontManager.FontItem fontItem : fontAdapter.getFonts()) {
            if (fontItem.getFontName().equals(name)) {
                return fontItem;
            }
        }

        return null;
    }

    /**
     * Uses the same match rule as findFontByName but returns the first matching index, or -1 when
     * no name matches.
     */
    public int indexOfFont(String name) {
        for (int i = 0; i < fontAdapter.getFonts().size(); i++) {
            if (fontAdapter.getFonts().get(i).getFontName().equals(name)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The bounds come from getCount and the item from getFonts, so both must describe the same
     * list.
     */
    public FontManager.FontItem getFontItem(int position) {
        if (position >= 0 && position < fontAdapter.getCount()) {
            return fontAdapter.getFonts().get(position);
        }
        return null;
    }


    /**
     * This runs only for touches that no child handled, so the controls inside the panel still get
     * theirs first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // consume all touches so they don't reach views underneath
        boolean result = true;

        return result;
    }

    public void setFontSize(int fontSize) {
        this.fontSizeSeekBar.setProgress(fontSize);
    }

    public void setFontColor(int fontColor) {
        this.fontColorPicker.setColor(fontColor);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColorPicker.setColor(shadowColor);
    }

    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowCheckBox.setChecked(shadowEnabled);
    }

    public void setSelectedFontPosition(int position) {
        this.fontFamilySpinner.setSelection(position);
    }

    /**
     * Unknown names fall back to the first font: indexOfFont returns -1, which becomes 0.
     */
    public void selectFont(String fontName) {
        int position = indexOfFont(fontName);
        if (position < 0)
            position = 0;
        this.fontFamilySpinner.setSelection(position);
    }

    public void setFonts(List<FontManager.FontItem> fonts) {
        fontAdapter.addFonts(fonts);
    }

    /**
     * A name that is not found, or a font in any other state, starts nothing. After a download
     * starts, notifyFontsChanged lets the spinner redraw the changed flag.
     */
    public void requestFontDownload(String fontName) {
        downloading = true;
        FontManager.FontItem fontItem = findFontByName(fontName);
        if (fontItem != null) {
            // only start a download for fonts in state 0 and mark them with state 2
            if (fontItem.getState() == 0) {
                // The download task id becomes the map key, so a repeated key replaces the earlier
                // pending font.
                int requestId = fontFamilyItems.download(fontItem);
                fontItem.setFlag(2);
                fontAdapter.notifyFontsChanged();
                pendingDownloads.put(requestId, fontItem);
            }
        }
    }

    /**
     * Callbacks for the host. onModeChanged is sent from setMode, and each other method carries
     * the new value it names.
     */
    public interface StyleChooseListener {
        public void onModeChanged(int mode);
        public void onFontSizeChanged(int fontSize);
        public void onFontColorChanged(int fontColor);
        public void onShadowColorChanged(int shadowColor);
        public void onFontFamilyChanged(int position);
        public void onShadowToggled(boolean on);
    }

}
