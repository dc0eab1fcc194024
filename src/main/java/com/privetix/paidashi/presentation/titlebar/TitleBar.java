/*
 * Custom title bar that inflates a fixed layout into itself, holding a left box with back button
 * and label, a title label, and a right box with label, button or views supplied by the caller.
 * The attribute constructors read XML styling through init and then wire the clickable children to
 * small listener classes that call back into this bar. Those listeners read the package-private
 * listener fields at click time, so callbacks may be set before or after construction. Setters
 * show or hide children by their content, setMode switches preset visibility groups, and onMeasure
 * narrows the title to leave room for the wider side box on both sides.
 */
package com.privetix.paidashi.presentation.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;

public class TitleBar extends LinearLayout {

    /**
     * 具有所有功能的模式
     */
    public static final int MODE_ALL = 1;
    /**
     * 只有标题和返回按钮
     */
    public static final int MODE_COMPACT = 2;
    /**
     * 左边只有返回按钮，右边只有文字
     */
    public static final int MODE_RIGHT_LABEL = 3;

    /**
     * Padding in dp added to each side of the title in onMeasure.
     */
    private static final int TITLE_PADDING_DP = 10;

    private TextView titleLabel;
    private String titleColor;

    private LinearLayout leftBox;
    private TextView leftLabel;

    private ImageButton backButton;
    private ImageButton cancelButton;
    private ImageButton rightButton;
    private TextView rightLabel;

    private LinearLayout rightBox;

    private OnBackClickListener backListener;
    OnRightLabelClickListener rightLabelListener;
    OnRightBoxClickListener rightBoxClickListener;

    /**
     * Only inflates the children; unlike the other two constructors it neither sets the view id,
     * applies attributes nor binds click listeners.
     */
    public TitleBar(Context context) {
        super(context);
        inflateViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setId(R.id.titleBar);
        View rootView = inflateViews(context);
        // Without attributes only the view id, the layout and the listeners are set up.
        if (attrs != null) {
            TypedArray aa = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, 0, 0);

            setTitle(aa.getString(R.styleable.TitleBar_title_top));

            // Title and right label both fall back to the white color resource when their color
            // attribute is absent.
            int titleColor = aa.getColor(R.styleable.TitleBar_top_text_color, context.getResources().getColor(R.color.white));
            setTitleTextColor(titleColor);

            setRightLabel(aa.getString(R.styleable.TitleBar_text_right));
            int textColor = aa.getColor(R.styleable.TitleBar_right_text_color, context.getResources().getColor(R.color.white));
            this.setRightLabelTextColor(textColor);

            // A right layout resource, if given, replaces the right box's current children; an id
            // of 0 means the attribute is absent.
            int rightLayoutRes = aa.getResourceId(R.styleable.TitleBar_layout_right, 0);
            if (rightLayoutRes > 0) {
                inflateRightView(rightLayoutRes, null);
            }

            boolean hideBack = aa.getBoolean(R.styleable.TitleBar_hide_nav_back, false);
            if (hideBack) {
                backButton.setVisibility(GONE);
            }
            int defaultBackground = context.getResources().getColor(R.color.titlebar_background);
            int background = aa.getColor(R.styleable.TitleBar_titlebar_background, defaultBackground);
            ((ViewGroup) rootView).getChildAt(0).setBackgroundColor(background);
            // The TypedArray must be recycled once read; nothing reads it after this line.
            aa.recycle();
        }

        // Runs after inflation because the listeners attach to views found there.
        bindListeners();
    }

    @NonNull
    private View inflateViews(Context context) {
        // Attaches the layout's views as children of this bar; the fields below are then looked up
        // inside it.
        View rootView = inflate(context, R.layout.title_bar, TitleBar.this);

        leftBox = (LinearLayout) rootView.findViewById(R.id.topLeftBox);
        leftLabel = (TextView) rootView.findViewById(R.id.tv_left_label);

        titleLabel = (TextView) rootView.findViewById(R.id.titleLabel);
        if (titleColor != null) {
            titleLabel.setTextColor(Color.parseColor(titleColor));
        }
        // Fake bold makes the title text bold through its paint without a bold typeface.
        titleLabel.getPaint().setFakeBoldText(true);//给标题加粗

        rightBox = (LinearLayout) rootView.findViewById(R.id.topRightBox);
        backButton = (ImageButton) rootView.findViewById(R.id.btn_left);
        cancelButton = (ImageButton) rootView.findViewById(R.id.btncancel);
        rightLabel = (TextView) rootView.findViewById(R.id.tv_right_label);
        rightButton = (ImageButton) rootView.findViewById(R.id.btn_right);

        return rootView;
    }

    private void bindListeners() {
        backButton.setOnClickListener(new BackButtonClickListener(this));

        leftLabel.setOnClickListener(new LeftLabelClickListener(this));

        rightLabel.setOnClickListener(new RightLabelClickListener(this));
        rightLabel.setOnClickListener(new RightLabelTapListener(this));

        rightBox.setOnClickListener(new RightBoxClickListener(this));
    }

    /**
     * Called by both the back button and left label listeners; with no back listener the click
     * does nothing.
     */
    final void onBackClicked() {
        if (backListener != null) {
            backListener.onBackClick();
        }
    }

    public void setTitle(int r) {
        // Resource id 0 hides the title instead of setting its text.
        if (r == 0) {
            titleLabel.setVisibility(GONE);
        } else {
            titleLabel.setVisibility(VISIBLE);
            titleLabel.setText(r);
        }
    }

    public void setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            titleLabel.setVisibility(GONE);
        } else {
            titleLabel.setVisibility(VISIBLE);
            titleLabel.setText(title);
        }
    }

    public void setRightBoxBackground(int resid) {
        // Ignored while the right box is not visible or resid is not positive, so calling it
        // before the box is shown has no effect.
        if (rightBox.getVisibility() == VISIBLE && resid > 0) {
            rightBox.setBackgroundResource(resid);
        }
    }

    public void setTitleTextColor(int rgbColor) {
        titleLabel.setTextColor(rgbColor);
    }

    public void setTitleColor(String color) {
        // The color string is stored even when the label is missing; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, and the title is also made
        // visible.
        titleColor = color;
        if (titleLabel != null) {
            titleLabel.setVisibility(VISIBLE);
            titleLabel.setTextColor(Color.parseColor(color));
        }
    }

    public String getRightLabelText() {
        return rightLabel.getText().toString();
    }

    public void setRightLabel(String label) {
        if (StringUtils.isEmpty(label)) {
            rightLabel.setVisibility(GONE);
        } else {
            rightLabel.setVisibility(VISIBLE);
            rightLabel.setText(label);
        }
    }

    public void hideRightLabel() {
        rightLabel.setVisibility(GONE);
    }

    public void setRightLabelTextColor(int rgbColor) {
        rightLabel.setTextColor(rgbColor);
    }

    public void setLeftLabel(String text) {
        // Null or empty text hides the label; any other text shows it.
        if (text == null || text.isEmpty()) {
            leftLabel.setVisibility(GONE);
        } else {
            leftLabel.setVisibility(VISIBLE);
            leftLabel.setText(text);
        }
    }

    public void setLeftView(View leftView, LinearLayout.LayoutParams lp) {
        // Replaces every child of the left box with the given view.
        leftBox.removeAllViews();
        leftBox.addView(leftView, lp);
    }

    public View inflateLeftView(int resource, LinearLayout.LayoutParams lp) {
        // Inflated without a parent, so layout params on the resource's root are dropped and lp
        // decides the size instead.
        View view = inflate(getContext(), resource, null);
        setLeftView(view, lp);
        return view;
    }

    public void setRightView(View rightView) {
        rightBox.removeAllViews();
        rightBox.addView(rightView);
    }

    public void setRightViewWithParams(View rightView, LinearLayout.LayoutParams params) {
        rightBox.removeAllViews();
        // When params is null the box applies its default layout params.
        if (params == null) {
            rightBox.addView(rightView);
        } else {
            rightBox.addView(rightView, params);
        }
    }

    public void clearRightViews() {
        rightBox.removeAllViews();
    }

    public View inflateRightView(int resource, LinearLayout.LayoutParams params) {
        // Works like inflateLeftView; init calls it with null params.
        View view = inflate(getContext(), resource, null);
        setRightViewWithParams(view, params);
        return view;
    }

    public void setBackListener(OnBackClickListener l) {
        backListener = l;
    }

    public void setRightLabelListener(OnRightLabelClickListener l) {
        rightLabelListener = l;
    }

    public void setRightBoxClickListener(OnRightBoxClickListener l) {
        rightBoxClickListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int leftSize = leftBox.getMeasuredWidth();
        int rightSize = rightBox.getMeasuredWidth();
        int padding = DensityUtils.dpToPx(TITLE_PADDING_DP, getContext());

        // Shift binds looser than addition, so this is (max + padding) * 2; for example left 120
        // px, right 80 px and padding 30 px give 300 px, and a 1080 px bar leaves the title 780
        // px.
        int maxSize = Math.max(leftSize, rightSize) + padding << 1;

        int width = getMeasuredWidth() - maxSize;
        // The width depends on sizes measured by the super call, so this must stay after
        // super.onMeasure.
        titleLabel.setWidth(width);
    }

    public void setRightButtonVisibility(int visibility) {
        if (rightButton != null)
            rightButton.setVisibility(visibility);
    }

    public void setBackButtonVisibility(int visibility) {
        if (backButton != null)
            backButton.setVisibility(visibility);
    }

    /**
     * Unknown modes change nothing. MODE_ALL shows individual children but leaves the right box's
     * own visibility as it is, so a box hidden by MODE_COMPACT stays hidden.
     */
    public void setMode(int mode) {

        switch (mode) {
            case MODE_ALL:
                leftLabel.setVisibility(VISIBLE);
                titleLabel.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);
                rightButton.setVisibility(VISIBLE);
                rightLabel.setVisibility(VISIBLE);
                break;
            case MODE_COMPACT:
                leftLabel.setVisibility(GONE);
                titleLabel.setVisibility(VISIBLE);
                // Compact mode hides the whole right box rather than its separate children.
                rightBox.setVisibility(GONE);
                backButton.setVisibility(VISIBLE);
                break;
            case MODE_RIGHT_LABEL:
                backButton.setVisibility(View.VISIBLE);
                leftLabel.setVisibility(View.GONE);
                rightLabel.setVisibility(View.VISIBLE);
                titleLabel.setVisibility(View.VISIBLE);
                // This mode keeps the right label and hides the right button; the right box itself
                // is left untouched.
                rightButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Set through setBackListener; fired by both the back button and the left label.
     */
    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * Receives the clicked right label view.
     */
    public interface OnRightLabelClickListener {
        void onRightLabelClick(View view);
    }

    public interface OnRightBoxClickListener {
        void onRightBoxClick(View view);
    }
}
