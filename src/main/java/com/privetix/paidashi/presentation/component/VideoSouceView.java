/*
 * A chooser with three options for a video source, using the values 1, 2 and 3, where each row has
 * a text and a check icon. updateSelection only redraws and marks the matching row, while
 * selectSource redraws and then tells the VideoSourceListener. Row clicks go to separate listener
 * objects built with this view.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.paidashi.R;

public class VideoSouceView extends LinearLayout{

	private TextView tvAlwaysAsk;
	private TextView tvDelete;
	private TextView tvKeep;
	private ImageView ivAlwaysAsk;
	private ImageView ivDelete;
	private ImageView ivKeep;

	private View llAlwaysAsk;
	private View llDelete;
	private View llKeep;

    private View placeholderView;
    private VideoSourceListener listener;

    public VideoSouceView(Context context) {
        this(context, null);
    }

    public VideoSouceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        View rootView = inflate(getContext(), R.layout.component_video_source, this);

        tvAlwaysAsk = (TextView) rootView.findViewById(R.id.tvAlwaysAsk);
        tvDelete = (TextView) rootView.findViewById(R.id.tvDelete);
        tvKeep = (TextView) rootView.findViewById(R.id.tvKeep);

        ivAlwaysAsk=(ImageView) rootView.findViewById(R.id.ivAlwaysAsk);
        ivDelete=(ImageView) rootView.findViewById(R.id.ivDelete);
        ivKeep=(ImageView) rootView.findViewById(R.id.ivKeep);

        llAlwaysAsk = rootView.findViewById(R.id.llAlwaysAsk);
        llAlwaysAsk.setOnClickListener(new AlwaysAskClickListener(this));

        llDelete = rootView.findViewById(R.id.llDelete);
        llDelete.setOnClickListener(new DeleteClickListener(this));

        llKeep = rootView.findViewById(R.id.llKeep);
        llKeep.setOnClickListener(new KeepClickListener(this));
    }
	
	/******************更新UI选择*******************************/
	public void updateSelection(int source) {
		// Any value outside 1 to 3 leaves all rows unmarked. INVISIBLE keeps each icon's space, so
		// the rows do not shift. Example: source 2 shows ivDelete and gives tvDelete the checked
		// color, while the other two icons hide and their texts get the normal color.
		ivAlwaysAsk.setVisibility(source == 1 ? View.VISIBLE : View.INVISIBLE);
		ivDelete.setVisibility(source == 2 ? View.VISIBLE : View.INVISIBLE);
		ivKeep.setVisibility(source == 3 ? View.VISIBLE : View.INVISIBLE);

        int normalColor = getResources().getColor(R.color.text_color);
        int checkedColor = getResources().getColor(R.color.video_source_selected_textcolor);

		tvAlwaysAsk.setTextColor(source == 1 ? checkedColor:normalColor);
		tvDelete.setTextColor(source == 2 ? checkedColor:normalColor);
		tvKeep.setTextColor(source == 3 ? checkedColor:normalColor);
	}

    public void selectSource(int source) {
        // The view updates before the listener is told, so a listener that reads the screen sees
        // the new choice. With no listener set, only the view changes.
        updateSelection(source);

        if (listener != null) {
            listener.onSourceSelected(source);
        }
    }

    public void setSourceListener(VideoSourceListener listener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.listener = listener;
    }

    public interface VideoSourceListener {
        public void onSourceSelected(int source);
    }
}
