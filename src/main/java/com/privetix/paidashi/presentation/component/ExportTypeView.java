/*
 * Inflates the export-type layout into this LinearLayout and wires its two option rows and cancel
 * button to small listener classes. Those classes forward each click to the ExportTypeListener
 * held in the package-private listener field. The constructor must call initViews before
 * bindListeners, because the listeners are set on the views that initViews finds.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privetix.paidashi.R;

/**
 * 导出方式选择界面
 */
public class ExportTypeView extends LinearLayout {

    private LinearLayout firstOptionLayout;
    private LinearLayout secondOptionLayout;
    private Button noButton;
    /**
     * Package-private so the forwarding click listeners can read it; it stays null until
     * setListener receives a non-null value.
     */
    ExportTypeListener listener;

    public interface ExportTypeListener {
        void onFirstOption();

        void onSecondOption();

        void onCancel();
    }

    public ExportTypeView(Context context) {
        super(context);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        firstOptionLayout.setOnClickListener(new ExportTypeFirstClickListener(this));

        secondOptionLayout.setOnClickListener(new ExportTypeSecondClickListener(this));

        noButton.setOnClickListener(new ExportTypeCancelClickListener(this));

    }

    private void initViews() {
        View rootView = View.inflate(getContext(), R.layout.export_type, this);
        firstOptionLayout = (LinearLayout) rootView.findViewById(R.id.ll_first_option);
        secondOptionLayout = (LinearLayout) rootView.findViewById(R.id.ll_second_option);
        noButton = (Button) rootView.findViewById(R.id.btn_no);
    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setListener(ExportTypeListener l) {
        if (l != null)
            this.listener = l;
    }

}
