/*
 * Frame that inflates a close-button layout into itself and holds an optional listener for the
 * close action; only the two-argument constructor used for XML inflation wires up the button.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.privetix.paidashi.R;

public class RootCloseView extends FrameLayout {
    public RootCloseView(Context context) {
        super(context);
    }

    public RootCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupCloseButton();
    }

    private void setupCloseButton() {
        // attachToRoot is true, so the returned view is this frame and the button is found among
        // its new children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_root_close, this, true);
        Button btnClose = (Button) inflate.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new CloseButtonClickListener(this));
    }


    OnCloseListener closeListener;

    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
