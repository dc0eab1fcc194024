/*
 * Inflates the options layout into this LinearLayout and fills a title and three option labels
 * from the array given to the constructor. Its three option rows are wired to forwarding click
 * listeners, which call the OptionsListener in the package-private listener field. bindViews must
 * run before bindClicks, because the clicks are set on the rows that bindViews finds.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.paidashi.R;

/**
 * 列表选项界面
 */
public class OptionsView extends LinearLayout {

    /**
     * Read by index: 0 is the title and 1 to 3 are the option labels, so a non-null array must
     * hold at least four entries.
     */
    private CharSequence[] sequences;
    private TextView titleText;
    private TextView firstOptionText;
    private TextView secondOptionText;
    private TextView thirdOptionText;
    private LinearLayout firstOptionLayout;
    private LinearLayout secondOptionLayout;
    private LinearLayout thirdOptionLayout;
    OptionsListener listener;

    public interface OptionsListener {
        void onFirstOption();

        void onSecondOption();

        void onThirdOption();
    }

    public OptionsView(Context context, CharSequence[] sequences) {
        super(context);
        this.sequences = sequences;
        bindViews();
        bindClicks();
    }

    private void bindViews() {
        View rootView = View.inflate(getContext(), R.layout.view_options, this);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        firstOptionText = (TextView) rootView.findViewById(R.id.tv_first_option);
        secondOptionText = (TextView) rootView.findViewById(R.id.tv_second_option);
        thirdOptionText = (TextView) rootView.findViewById(R.id.tv_third_option);
        firstOptionLayout = (LinearLayout) rootView.findViewById(R.id.ll_first_option);
        secondOptionLayout = (LinearLayout) rootView.findViewById(R.id.ll_second_option);
        thirdOptionLayout = (LinearLayout) rootView.findViewById(R.id.ll_third_option);
        // A null array leaves every label as the layout defines it, while a null entry hides only
        // that label.
        if (sequences != null) {
            if (sequences[0] != null) {
                titleText.setText(sequences[0]);
            } else {
                titleText.setVisibility(GONE);
            }
            if (sequences[1] != null) {
                firstOptionText.setText(sequences[1]);

            } else {
                // Only the text view is hidden; its row layout keeps its click listener.
                firstOptionText.setVisibility(GONE);
            }
            if (sequences[2] != null) {
                secondOptionText.setText(sequences[2]);
            } else {
                secondOptionText.setVisibility(GONE);
            }
            if (sequences[3] != null) {
                thirdOptionText.setText(sequences[3]);
            } else {
                thirdOptionText.setVisibility(GONE);
            }
        }

    }

    private void bindClicks() {
        firstOptionLayout.setOnClickListener(new OptionsFirstClickListener(this));
        secondOptionLayout.setOnClickListener(new OptionsSecondClickListener(this));
        thirdOptionLayout.setOnClickListener(new OptionsThirdClickListener(this));
    }

    public void setListener(OptionsListener l) {
        // Null is accepted here and clears the listener, after which option clicks are ignored.
        this.listener = l;
    }

}
