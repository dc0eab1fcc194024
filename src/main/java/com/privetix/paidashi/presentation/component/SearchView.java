/*
 * Extends EditText with a search icon, a hint drawn on the canvas and a clear area at the right
 * edge. onFocusChanged sets isExpanding or isCollapsing when the field is empty; onDraw then
 * configures and starts a 200 ms animator once and draws the icon at animatedX. While neither flag
 * is set, it cancels the animator and draws the static icons or the centred hint. Icon drawables
 * are loaded on attach and dropped on detach, so each drawing path checks them for null.
 */
package com.privetix.paidashi.presentation.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;

public class SearchView extends EditText {
    float iconWidth = 0f;
    float deleteIconWidth = 0f;
    float textSize = 0f;
    int textColor = Color.BLACK;

    int searchIconRes;
    Drawable searchIcon;

    int deleteIconRes;
    Drawable deleteIcon;

    String hintText;
    Paint hintPaint;
    ValueAnimator animator = new ValueAnimator();
    float hintCenterX;
    boolean isExpanding;
    boolean isCollapsing;
    float leftX = 0f;
    float animatedX;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaint();
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        setSingleLine(true);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.search_view);
        float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds the dp value when it is cast to int for padding and bounds: 18dp at
        // density 2 gives 36.5, used as 36.
        iconWidth = a.getDimension(R.styleable.search_view_icon_width, 18 * scale + 0.5f);
        deleteIconWidth = a.getDimension(R.styleable.search_view_delete_icon_width, 18 * scale + 0.5f);
        textColor = a.getColor(R.styleable.search_view_text_color, 0xff848484);
        textSize = a.getDimension(R.styleable.search_view_text_size, 14 * scale + 0.5f);
        searchIconRes = a.getResourceId(R.styleable.search_view_search_icon, R.drawable.icon_search_view_search);
        deleteIconRes = a.getResourceId(R.styleable.search_view_delete_icon, R.drawable.icon_search_delete);
        hintText = a.getString(R.styleable.search_view_hint_text);
        if (StringUtils.isEmpty(hintText))
            hintText = "输入音乐在线搜索";
        a.recycle();
        // Left and right padding reserve room for the icons so typed text stays between them.
        this.setPadding((int) iconWidth, 0, (int) deleteIconWidth, 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // With text present neither animation runs; on an empty field, gaining focus sets
        // isExpanding and losing it sets isCollapsing.
        if (getText().toString().length() > 0) {
            isExpanding = false;
            isCollapsing = false;
        } else {
            isExpanding = focused;
            isCollapsing = !isExpanding;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // A down or move inside the rightmost deleteIconWidth pixels clears the text and
            // consumes the event; any other touch, including a down elsewhere, falls through to
            // the default case.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (event.getX() > (getWidth() - deleteIconWidth)) {
                    setText("");
                    return true;
                }
            default:
                return super.onTouchEvent(event);
        }
    }

    private void initPaint() {
        this.hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.hintPaint.setColor(textColor);
        this.hintPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isExpanding || isCollapsing) {
            // isStarted keeps the animator from being reconfigured on every frame; it is set up
            // and started once per run, and later frames only draw the icon at animatedX.
            if (!animator.isStarted()) {
                startAnimation();
                animator.start();
            }
            drawAnimatedIcon(canvas);
        } else {
            if (animator.isStarted())
                animator.cancel();
            drawHint(canvas);
        }
    }

    private void startAnimation() {
        float hintTextWidth = hintPaint.measureText(hintText);
        // Left x that centres the icon, an 8-pixel gap and the hint together: width 300, icon 36
        // and hint 120 give (300 - 36 - 120 - 8) / 2 = 68.
        hintCenterX = (getWidth() - iconWidth - hintTextWidth - 8) / 2f;
        // Expanding moves the icon from that centre to leftX and collapsing moves it back;
        // animatedX starts at the first value so the first frame matches.
        if (isExpanding) {
            animatedX = hintCenterX;
            animator.setFloatValues(hintCenterX, leftX);
        }
        if (isCollapsing) {
            animatedX = leftX;
            animator.setFloatValues(leftX, hintCenterX);
        }
        animator.setDuration(200);
        // Old listeners are removed before new ones are added so repeated runs do not stack
        // callbacks on the shared animator.
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.addUpdateListener(new SearchAnimatorUpdateListener(this));
        animator.addListener(new SearchViewAnimatorListener(this));
    }

    private void drawHint(Canvas canvas) {
        // Focused or non-empty: search icon at the left edge and delete icon at the right only
        // while there is text; otherwise icon and hint are centred.
        if (hasFocus() || getText().toString().length() > 0) {
            float topX = 0f;
            float topY = (getHeight() - this.iconWidth) / 2;
            canvas.save();
            // Adding the scroll offsets cancels the scroll translation the canvas carries for the
            // EditText content, so the icons stay put when the text scrolls.
            canvas.translate(topX + getScrollX(), getScrollY() + topY);
            if (searchIcon != null) {
                searchIcon.draw(canvas);
            }

            canvas.restore();
            if (getText().toString().length() > 0) {
                topX = getWidth() - deleteIconWidth;
                canvas.save();
                canvas.translate(topX + getScrollX(), topY + getScrollY());
                if (deleteIcon != null) {
                    deleteIcon.draw(canvas);
                }
                canvas.restore();
            }
        } else {
            float hintWidth = hintPaint.measureText(hintText);
            float charHeight = this.getTextHeight(hintPaint);
            float topX = (getWidth() - this.iconWidth - hintWidth - 8) / 2;
            float topY = (getHeight() - this.iconWidth) / 2;
            canvas.save();
            canvas.translate(topX + getScrollX(), getScrollY() + topY);
            if (searchIcon != null) {
                searchIcon.draw(canvas);
            }
            // Height minus half the spare space is the bottom of a centred text box; subtracting
            // fontMetrics.bottom gives the baseline, and subtracting topY undoes the translate:
            // height 40, charHeight 20, bottom 4 and topY 10 give 16.
            canvas.drawText(hintText, getScrollX() + this.iconWidth + 8, getHeight() - (getHeight() - charHeight) / 2 + getScrollY() - hintPaint.getFontMetrics().bottom - topY, hintPaint);
            canvas.restore();
        }
    }

    private void drawAnimatedIcon(Canvas canvas) {
        float topX = animatedX;
        float topY = (getHeight() - this.iconWidth) / 2;
        canvas.save();
        canvas.translate(getScrollX() + topX, topY + getScrollY());
        if (this.searchIcon != null) {
            this.searchIcon.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loaded once per attachment; a failed load is swallowed and leaves the icon null, which
        // every draw path checks for.
        if (searchIcon == null) {
            try {
                if (searchIconRes > 0)
                    searchIcon = getContext().getResources().getDrawable(searchIconRes);
                else
                    searchIcon = getContext().getResources().getDrawable(R.drawable.icon_search_view_search);
                // Bounds are square at the configured width and anchored at 0,0, so the canvas
                // translations alone position the icon.
                searchIcon.setBounds(0, 0, (int) iconWidth, (int) iconWidth);
            } catch (Exception ex) {
            }
        }
        if (deleteIcon == null) {
            try {
                if (deleteIconRes > 0)
                    deleteIcon = getContext().getResources().getDrawable(deleteIconRes);
                else
                    deleteIcon = getContext().getResources().getDrawable(R.drawable.icon_search_delete);
                deleteIcon.setBounds(0, 0, (int) deleteIconWidth, (int) deleteIconWidth);
            } catch (Exception ex) {

            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing callbacks and references lets onAttachedToWindow load fresh drawables after a
        // reattach.
        if (searchIcon != null) {
            searchIcon.setCallback(null);
            searchIcon = null;
        }
        if (deleteIcon != null) {
            deleteIcon.setCallback(null);
            deleteIcon = null;
        }
        super.onDetachedFromWindow();
    }

    public float getTextHeight(Paint p) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }
}
