package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.privetix.paidashi.R;

/**
 * Digital clock display that draws each character of a time string as a digit or colon background
 * image.
 */
public class TimeWatch extends FrameLayout {

    private FrameLayout num1;
    private FrameLayout num2;
    private FrameLayout num3;
    private FrameLayout num4;
    private FrameLayout num5;
    private FrameLayout num6;
    private FrameLayout hr1;
    private FrameLayout hr2;

    public TimeWatch(Context context) {
        this(context, null);
    }

    public TimeWatch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWatch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayout();
    }

    private void setLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.time_watch, this, true);

        num1 = (FrameLayout) findViewById(R.id.num_1);
        num2 = (FrameLayout) findViewById(R.id.num_2);
        num3 = (FrameLayout) findViewById(R.id.num_3);
        num4 = (FrameLayout) findViewById(R.id.num_4);
        num5 = (FrameLayout) findViewById(R.id.num_5);
        num6 = (FrameLayout) findViewById(R.id.num_6);
        hr1 = (FrameLayout) findViewById(R.id.hr_1);
        hr2 = (FrameLayout) findViewById(R.id.hr_2);

    }

    /**
     * Reads the string from its end, so it needs at least 5 characters. Longer than 6 also shows
     * the hour part, and then it needs at least 8 characters.
     */
    public void setTime(String time) {
        int len = time.length();

        // For "12:34": num1='4', num2='3', hr1=':', num3='2', num4='1'.
        setView(num1, time.charAt(len - 1));
        setView(num2, time.charAt(len - 2));
        setView(hr1, time.charAt(len - 3));
        setView(num3, time.charAt(len - 4));
        setView(num4, time.charAt(len - 5));

        // For "01:12:34" (length 8): hr2=':', num5='1', num6='0'. Otherwise those three views are
        // hidden.
        if (len > 6) {
            hr2.setVisibility(View.VISIBLE);
            num5.setVisibility(View.VISIBLE);
            num6.setVisibility(View.VISIBLE);
            setView(hr2, time.charAt(len - 6));
            setView(num5, time.charAt(len - 7));
            setView(num6, time.charAt(len - 8));
        } else {
            hr2.setVisibility(View.GONE);
            num5.setVisibility(View.GONE);
            num6.setVisibility(View.GONE);
        }

    }

    /**
     * Any character other than 0-9 or ':' leaves the view's current background unchanged.
     */
    private void setView(FrameLayout view, char numChar) {
        if (numChar == '0')
            view.setBackgroundResource(R.drawable.time_num_0);
        else if (numChar == '1') {
            view.setBackgroundResource(R.drawable.time_num_1);
        } else if (numChar == '2') {
            view.setBackgroundResource(R.drawable.time_num_2);
        } else if (numChar == '3') {
            view.setBackgroundResource(R.drawable.time_num_3);
        } else if (numChar == '4') {
            view.setBackgroundResource(R.drawable.time_num_4);
        } else if (numChar == '5') {
            view.setBackgroundResource(R.drawable.time_num_5);
        } else if (numChar == '6') {
            view.setBackgroundResource(R.drawable.time_num_6);
        } else if (numChar == '7') {
            view.setBackgroundResource(R.drawable.time_num_7);
        } else if (numChar == '8') {
            view.setBackgroundResource(R.drawable.time_num_8);
        } else if (numChar == '9') {
            view.setBackgroundResource(R.drawable.time_num_9);
        } else if (numChar == ':') {
            view.setBackgroundResource(R.drawable.time_num_colon);
        }
    }

}
