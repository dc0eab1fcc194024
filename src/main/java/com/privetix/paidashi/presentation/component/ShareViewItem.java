/*
 * A grid cell showing one icon and one title, filled through setIconResource and setTitleText.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.paidashi.R;

public class ShareViewItem extends FrameLayout {
    ImageView iconView;
    TextView titleView;

    public ShareViewItem(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout. With the one-argument constructor iconView and
     * titleView stay null, so the setters need an instance built here.
     */
    public ShareViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();


    }

    private void initViews() {
        View rootView = inflate(getContext(), R.layout.component_share_item, this);

        iconView = (ImageView) rootView.findViewById(R.id.icon);
        titleView = (TextView) rootView.findViewById(R.id.title);
    }

    public void setIconResource(int iconResId) {
        iconView.setImageResource(iconResId);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
