/*
 * Shows one line of text at a time from a list of strings and draws the following line one row
 * below it, both shifted by verticalOffset, for ticker-style vertical scrolling. Each measure pass
 * breaks the strings into per-character segments with layoutText, queues the lines in lineQueue,
 * rotates the first one out as currentLine and reschedules scrollRunnable through the handler.
 * dispatchDraw reads currentLine, the queue head and verticalOffset, which are package-visible
 * together with the animator. A click looks up currentLine in lineCallbacks, which is filled only
 * when setTextsAndCallbacks supplied listeners.
 */
package com.privetix.paidashi.presentation.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.privetix.paidashi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class ScrollTextView extends View implements View.OnClickListener {

    private Paint textPaint;
    /**
     * Distance from a line's top to its baseline (-fontMetrics.top); every segment's y is set to
     * it.
     */
    private float baseline;
    /**
     * Full glyph height (bottom minus top); it sets the wrap-content height and the gap before the
     * next drawn line.
     */
    float lineHeight;
    private List<TextSegment> ellipsisChars;

    private List<String> texts;
    private List<OnItemClickListener> callbacks;
    /**
     * Laid-out lines in display order; after onMeasure the head is the line after currentLine, and
     * currentLine itself sits at the tail.
     */
    Queue<List<TextSegment>> lineQueue;
    List<TextSegment> currentLine;

    /**
     * Maps each laid-out line to the listener of the text it came from; the ArrayList keys hash by
     * their segment objects, which are new on every layout.
     */
    private Map<List<TextSegment>, OnItemClickListener> lineCallbacks;
    ValueAnimator animator;
    int verticalOffset;

    private static final boolean DEFAULT_SINGLE_LINE = true;
    private static final boolean DEFAULT_ELLIPSIS = true;
    private static final int DEFAULT_TEXT_COLOR = 0xff000000;
    private static final int DEFAULT_TEXT_SIZE = 16;

    private boolean singleLine;
    private boolean ellipsis;
    private float ellipsisWidth;

    private static final String ELLIPSIS_STRING = "...";
    private static final long ANIMATION_DURATION_MS = 1450;
    private static final long RESTART_DELAY_MS = 1500;

    Handler handler = new Handler();

    Runnable scrollRunnable = new ScrollTextRunnable(this);

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化
     */
    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollTextLayout, defStyleAttr, 0);
            int textColor = DEFAULT_TEXT_COLOR;
            // The 16sp default becomes pixels here; a textSize attribute read with getDimension is
            // already in pixels.
            float textSize = spToPx(context, DEFAULT_TEXT_SIZE);
            if (null != a) {
                textColor = a.getColor(R.styleable.ScrollTextLayout_textColor, DEFAULT_TEXT_COLOR);
                textSize = a.getDimension(R.styleable.ScrollTextLayout_textSize, textSize);
                singleLine = a.getBoolean(R.styleable.ScrollTextLayout_singleLine, DEFAULT_SINGLE_LINE);
                ellipsis = a.getBoolean(R.styleable.ScrollTextLayout_ellipsis, DEFAULT_ELLIPSIS);
            }
            a.recycle();
            textPaint = new Paint();
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // With top -15 and bottom 4 this gives lineHeight 19 and baseline 15.
            lineHeight = fontMetrics.bottom - fontMetrics.top;
            baseline = -fontMetrics.top;
            verticalOffset = 0;
        }

        lineCallbacks = new HashMap<>();
        lineQueue = new LinkedList<>();
        ellipsisChars = new ArrayList<>();

        if (null == handler)
            handler = new Handler();
        setOnClickListener(this);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        if (null != texts && texts.size() > 0) {
            // Lines are broken to the space inside the horizontal padding; the padding is added
            // back to each segment's x when drawing.
            float availableWidth = sizeWidth - getPaddingLeft() - getPaddingRight();
            width = layoutText(availableWidth, texts);
            // Taking the head and re-adding it at the tail makes the first line current and leaves
            // the second at the head for dispatchDraw; with one line it is both current and head,
            // and the size check in dispatchDraw keeps it from being drawn twice.
            currentLine = lineQueue.poll();
            lineQueue.offer(currentLine);
        }
        // When the width is not exact, the widest laid-out line plus padding is used; an exact
        // spec overrides the text width.
        if (modeWidth == MeasureSpec.AT_MOST || modeWidth == MeasureSpec.UNSPECIFIED) {
            width += getPaddingLeft() + getPaddingRight();
        } else {
            width = sizeWidth;
        }
        // Wrap-content height fits exactly one line plus vertical padding, so at verticalOffset 0
        // only currentLine is visible.
        if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) {
            height = (int) (lineHeight + getPaddingBottom() + getPaddingTop());
        } else
            height = sizeHeight;
        setMeasuredDimension(width, height);
        // Every measure pass restarts the countdown to the next scroll and cancels any running
        // animation.
        scheduleScroll();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (null != currentLine && currentLine.size() > 0) {
            for (TextSegment charSegment : currentLine) {
                canvas.drawText(charSegment.text, charSegment.x + getPaddingLeft(), charSegment.y + getPaddingTop() + verticalOffset, textPaint);
            }
        }
        if (lineQueue.size() > 1) {
            // 画下一条
            List<TextSegment> nextLine = lineQueue.peek();
            if (null != nextLine && nextLine.size() > 0) {
                for (TextSegment charSegment : nextLine) {
                    // The next line sits one wrap-content row (lineHeight plus both paddings)
                    // lower, so a verticalOffset of minus that row puts it exactly where
                    // currentLine is drawn at offset 0.
                    canvas.drawText(charSegment.text, charSegment.x + getPaddingLeft(), charSegment.y + getPaddingTop() + verticalOffset + lineHeight + getPaddingTop() + getPaddingBottom(), textPaint);
                }
            }
        }
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
        // With callbacks cleared, onClick ignores taps until setTextsAndCallbacks is used.
        this.callbacks = null;
        requestLayout();
        invalidate();
    }

    /**
     * Listeners pair by position with the non-empty texts only: for texts a, blank, b and
     * listeners c0, c1, c2, line a gets c0 and line b gets c1.
     */
    public void setTextsAndCallbacks(List<String> texts, List<OnItemClickListener> callbacks) {
        this.texts = texts;
        this.callbacks = callbacks;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float sizeSp) {
        // The value goes to Paint unchanged, and the metrics below are recomputed so the requested
        // relayout uses the new line height.
        textPaint.setTextSize(sizeSp);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        lineHeight = fontMetrics.bottom - fontMetrics.top;
        baseline = -fontMetrics.top;
        requestLayout();
        invalidate();
    }


    /**
     * 启动滚动
     */
    public synchronized void scheduleScroll() {
        // Does nothing while the view is not visible; otherwise it stops a running animation and
        // replaces any pending post, so a burst of calls yields one run RESTART_DELAY_MS after the
        // last.
        try {

            if (getVisibility() != View.VISIBLE)
                return;
            if (animator != null && animator.isRunning()) {
                animator.cancel();
                animator = null;
            }
            if (null != handler) {
                handler.removeCallbacks(scrollRunnable);
                handler.postDelayed(scrollRunnable, RESTART_DELAY_MS);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 停止滚动
     */
    public synchronized void stopScroll() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        // handler is null between detach and the next attach, when nothing is posted.
        if (null != handler)
            handler.removeCallbacks(scrollRunnable);
    }

    /**
     * 在顶部显示的文字被点击时触发
     */
    @Override
    public void onClick(View v) {
        if (null != currentLine) {
            // A tap acts only when listeners were supplied and the current line has one.
            if (null != callbacks) {
                OnItemClickListener listener = lineCallbacks.get(currentLine);
                if (null != listener)
                    listener.onItemClick();
            }
        }
    }

    /**
     * 点击监听
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * 处理多行文字的逻辑
     */
    private int layoutText(float width, List<String> texts) {
        // Every output of the previous layout is cleared first, because the queue, map and dots
        // are rebuilt from scratch.
        lineQueue.clear();
        lineCallbacks.clear();
        ellipsisChars.clear();
        ellipsisWidth = 0;
        // Dots are measured only in single-line mode with ellipsis on; otherwise ellipsisWidth
        // stays 0 and no dots are appended.
        if (singleLine && ellipsis) {
            for (int character = 0; character < ELLIPSIS_STRING.length(); character++) {
                char ch = ELLIPSIS_STRING.charAt(character);
                float[] widths = new float[1];
                String text = String.valueOf(ch);
                textPaint.getTextWidths(text, widths);
                TextSegment segment = new TextSegment();
                segment.text = text;
                segment.x = ellipsisWidth;
                segment.y = baseline;
                ellipsisChars.add(segment);
                ellipsisWidth += widths[0];
            }
        }
        float measure = 0;
        // 上一条文字的宽度，换行时为整行宽度
        float measuredWidth = 0;
        int index = 0;
        for (String sourceText : texts) {
            if (isEmptyText(sourceText))
                continue;
            float currentWidth = 0;
            List<TextSegment> line = new ArrayList<>();
            int character = 0;
            if (singleLine) {
                List<TextSegment> rest = new ArrayList<>();
                boolean shouldSplit = false;
                float availableWidth = 0;
                float restWidth = width - ellipsisWidth;// 除去后缀省略号后的宽度
                // A character goes to line while it ends within restWidth, to rest while it ends
                // within width, and one ending past width stops the scan: with width 100, dots 15
                // wide and 10-pixel characters, 8 fit restWidth, the 9th and 10th go to rest, and
                // an 11th triggers the split.
                for (; character < sourceText.length(); character++) {
                    char ch = sourceText.charAt(character);
                    float[] widths = new float[1];
                    String text = String.valueOf(ch);
                    textPaint.getTextWidths(text, widths);
                    TextSegment segment = new TextSegment();
                    segment.text = text;
                    segment.x = currentWidth;
                    segment.y = baseline;
                    currentWidth += widths[0];
                    if (currentWidth <= restWidth) {
                        line.add(segment);
                        availableWidth = currentWidth;
                        continue;
                    }
                    if (currentWidth <= width) {
                        rest.add(segment);
                        continue;
                    }
                    shouldSplit = true;
                    break;
                }
                // On a split the characters in rest are dropped, the dots start right after the
                // last character that fit restWidth (x 80 in the example) and the line counts as
                // full width; otherwise the whole text fitted and rest is kept.
                if (shouldSplit) {
                    // 追加省略号
                    for (TextSegment segment : ellipsisChars) {
                        TextSegment clone = new TextSegment();
                        clone.text = segment.text;
                        clone.x = segment.x + availableWidth;
                        clone.y = segment.y;
                        line.add(clone);
                    }
                    currentWidth = width;
                } else {
                    // 添加剩余的字
                    line.addAll(rest);
                }
                if (currentWidth > measure)
                    measure = currentWidth;
                lineQueue.offer(line);
                if (null != callbacks && callbacks.size() > index) {
                    lineCallbacks.put(line, callbacks.get(index));
                }
                index += 1;
            } else {
                // Wrapping mode: a character that would end past width closes the current line,
                // starts a new one at x 0 and marks the text as full width; every piece of one
                // text maps to the same listener.
                for (; character < sourceText.length(); character++) {
                    char ch = sourceText.charAt(character);
                    float[] widths = new float[1];
                    String text = String.valueOf(ch);
                    textPaint.getTextWidths(text, widths);
                    TextSegment segment = new TextSegment();
                    segment.text = text;
                    segment.x = currentWidth;
                    segment.y = baseline;
                    currentWidth += widths[0];
                    if (currentWidth > width) {
                        lineQueue.offer(line);
                        if (null != callbacks && callbacks.size() > index) {
                            lineCallbacks.put(line, callbacks.get(index));
                        }
                        line = new ArrayList<TextSegment>();
                        segment.x = 0;
                        segment.y = baseline;
                        currentWidth = widths[0];
                        measuredWidth = width;
                    }
                    line.add(segment);
                }
                // The last piece reports at least measuredWidth, which is width after a wrap and
                // otherwise the width carried over from the previous text.
                if (!(currentWidth > measuredWidth))
                    currentWidth = measuredWidth;
                lineQueue.offer(line);
                if (currentWidth > measure)
                    measure = currentWidth;
                if (null != callbacks && callbacks.size() > index) {
                    lineCallbacks.put(line, callbacks.get(index));
                }
                index += 1;
            }
            measuredWidth = currentWidth;
        }
        return (int) measure;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != animator && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }

        // Drops the pending run and the handler itself; scheduleScroll posts nothing until
        // onAttachedToWindow creates a new handler.
        handler.removeCallbacks(scrollRunnable);
        handler = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null == handler)
            handler = new Handler();
    }

    private float spToPx(Context context, float sp) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Uses scaledDensity, so the user's font scale applies: 16sp at 2.0 gives 32 pixels.
        return sp * displayMetrics.scaledDensity;
    }

    /**
     * Skips null, blank, the trimmed word null and the exact untrimmed word empty.
     */
    private boolean isEmptyText(String text) {
        return text == null || "".equals(text.trim()) || 0 == text.trim().length() || "null".equals(text.trim()) || "empty".equals(text);
    }

    /**
     * One drawn character: x is its offset from the line start and y its baseline; padding and
     * verticalOffset are added only when drawing.
     */
    public class TextSegment
    {
        public String text;
        public float x;
        public float y;
    }

    /**
     * 获取画笔
     */
    public Paint getTextPaint() {
        return textPaint;
    }
}
