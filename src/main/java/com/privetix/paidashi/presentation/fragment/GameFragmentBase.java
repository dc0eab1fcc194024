/*
 * Shows a vertical list of name rows built as TextViews inside a LinearLayout, with one row
 * optionally highlighted. onCreateView inflates the layout, binds the loading bar and container,
 * then calls loadItems; the default loadItems builds six fixed entries, and subclasses replace it
 * with other sources. renderItems appends one row per item, or a placeholder row when the list is
 * empty, then hides the loading bar and hands the list to the data listener. Each item row gets a
 * GameTabClickListener carrying its item.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.StatusResult;

import java.util.ArrayList;

import javax.inject.Inject;

public class GameFragmentBase extends InjectingFragment {
    /**
     * Current list; loadItems replaces it and renderItems reads it.
     */
    protected ArrayList<StatusResult> items = new ArrayList<>();
    private ProgressBar loadingBar;
    LinearLayout listContainer;
    private OnDataLoadedListener dataListener;
    OnItemClickListener itemClickListener;
    /**
     * Compared with each item's message during rendering, so it must be set before renderItems for
     * the highlight to show.
     */
    private String selectedName;
    TextView selectedView;

    @QualifierApplicationContext.applicatonContext
    @Inject
    Context appContext;
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        if (HostEnvironment.isAttached()) {
            // Inflates through the host package context when attached, as
            // BaseFragment.inflateLayout does.
            root = LayoutInflater.from(HostEnvironment.getPackageContext()).cloneInContext(HostEnvironment.getPackageContext()).inflate(R.layout.fragment_game_history, container, false);
        } else {
            root = inflater.inflate(R.layout.fragment_game_history, container, false);
        }
        this.bindViews(root);
        // Loading starts on every view creation; overrides decide whether rows appear now or
        // later.
        this.loadItems();
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    private void bindViews(View root) {
        this.loadingBar = (ProgressBar) root.findViewById(R.id.loading);
        this.listContainer = (LinearLayout) root.findViewById(R.id.linear);
    }

    protected void loadItems() {
        // Default data: ids 11 to 16, each with a matching message string.
        StatusResult wxNeiCe1 = new StatusResult(11, "second11");
        StatusResult wxNeiCe2 = new StatusResult(12, "second12");
        StatusResult wxNeiCe3 = new StatusResult(13, "second13");
        StatusResult wxNeiCe4 = new StatusResult(14, "second14");
        StatusResult wxNeiCe5 = new StatusResult(15, "second15");
        StatusResult wxNeiCe6 = new StatusResult(16, "second16");
        ArrayList<StatusResult> items1 = new ArrayList<>();
        items1.add(wxNeiCe1);
        items1.add(wxNeiCe2);
        items1.add(wxNeiCe3);
        items1.add(wxNeiCe4);
        items1.add(wxNeiCe5);
        items1.add(wxNeiCe6);
        this.items = items1;
        this.renderItems();
    }

    protected void renderItems() {
        int count = this.items.size();
        int rowHeightDp = 40;
        int paddingH = 5;
        // Row height and side padding are given in dp and converted to pixels with DensityUtils
        // against the current activity.
        int rowHeight = DensityUtils.dipToPx(rowHeightDp, this.getActivity());
        paddingH = DensityUtils.dipToPx(paddingH, this.getActivity());
        // An empty list gets one placeholder row with no click listener; the loop below then adds
        // nothing.
        if (count == 0) {
            TextView item = new TextView(this.getActivity());
            item.setText("暂无数据");
            item.setTextColor(packageContext.getResources().getColor(R.color.white));
            item.setTextSize(16.0F);
            // Full width, 40 dp high.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
            // 19 is Gravity.CENTER_VERTICAL (16) combined with Gravity.LEFT (3).
            item.setGravity(19);
            item.setBackgroundResource(R.drawable.aipaipublisher_item_game);
            // Rows are appended to whatever listContainer already holds; nothing here removes
            // earlier rows.
            this.listContainer.addView(item, layoutParams);
            item.setPadding(paddingH, 0, paddingH, 0);
        }

        int i = 0;
        for (StatusResult item1 : this.items) {
            TextView item = new TextView(this.getActivity());
            item.setText(item1.message);
            // A message equal to selectedName is drawn in the highlight color and remembered in
            // selectedView; if several match, the last one wins.
            if (this.selectedName != null && this.selectedName.equals(item1.message)) {
                item.setTextColor(Color.parseColor("#ffc413"));
                this.selectedView = item;
            } else {
                item.setTextColor(packageContext.getResources().getColor(R.color.white));
            }
            item.setTextSize(16.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
            item.setGravity(19);
            item.setBackgroundResource(R.drawable.aipaipublisher_item_game);
            this.listContainer.addView(item, layoutParams);
            item.setPadding(paddingH, 0, paddingH, 0);
            i++;
            item.setOnClickListener(new GameTabClickListener(this, item1));
        }

        // The bar is hidden and the listener notified after rows are added, including for an empty
        // list.
        this.loadingBar.setVisibility(View.GONE);
        if (this.dataListener != null) {
            this.dataListener.onDataLoaded(this.items);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDataListener(OnDataLoadedListener dataListener) {
        this.dataListener = dataListener;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public String getSelectedName() {
        return this.selectedName;
    }

    public interface OnDataLoadedListener {
        void onDataLoaded(ArrayList<StatusResult> items);
    }

    public interface OnItemClickListener {
        void onItemClick(StatusResult item);
    }
}
