package com.privetix.paidashi.presentation.component.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A seek bar with one stop per label: the labels are drawn under the stops, the progress is the
 * index of the chosen stop, and the change listener hears each index it moves to, by the user or
 * by setProgress (the stop shown is the one chosen).
 */
public class ComboSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private final List<String> items = new ArrayList<>();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdapterView.OnItemClickListener changeListener;

    public ComboSeekBar(Context context) {
        this(context, null);
    }

    public ComboSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        super.setOnSeekBarChangeListener(this);
    }

    public void setItems(List<String> labels) {
        items.clear();
        items.addAll(labels);
        setMax(Math.max(0, items.size() - 1));
        invalidate();
    }

    /**
     * The listener gets the chosen index as its position (and id); the adapter view is null.
     */
    public void setOnChangeListener(AdapterView.OnItemClickListener listener) {
        this.changeListener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() - labelPaint.descent();
        for (int i = 0; i < items.size(); i++) {
            float x = items.size() == 1 ? left + width / 2f : left + width * i / (float) (items.size() - 1);
            canvas.drawText(items.get(i), x, y, labelPaint);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (changeListener != null) {
            changeListener.onItemClick(null, this, progress, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
