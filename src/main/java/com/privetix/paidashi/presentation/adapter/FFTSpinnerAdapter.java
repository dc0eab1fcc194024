/*
 * Spinner adapter over a list of font entries. The first entry is the default font, followed by
 * the entries TTFHelper returns, and addDataFromNet appends further entries whose names are not
 * yet present. The closed view and the drop-down rows inflate the same item layout, show the
 * entry's name, and show a progress bar only for state 2. Because the class implements
 * SpinnerAdapter directly, it keeps its own DataSetObservable, and notifyDataSetChanged tells the
 * registered observers to redraw. Positions index ttfItemDataList directly, while getItem and
 * getItemId carry no data.
 */
package com.privetix.paidashi.presentation.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.privetix.paidashi.R;
import com.privetix.paidashi.infrastructure.helper.TTFHelper;

import java.util.ArrayList;
import java.util.List;

public class FFTSpinnerAdapter implements SpinnerAdapter {
    private TTFHelper dataHelper;
    private List<TTFHelper.TTFItemData> ttfItemDataList = new ArrayList<>();
    private Context context;

    public FFTSpinnerAdapter(Context context) {
        this.context = context;
        dataHelper = new TTFHelper();
        // The default entry is placed at position 0, ahead of the helper's entries.
        ttfItemDataList.add(new TTFHelper.TTFItemData(true, context.getString(R.string.default_font), ""));
        ttfItemDataList.addAll(dataHelper.getTtfItemDatas());
    }

    public List<TTFHelper.TTFItemData> getTtfItemDataList() {
        return ttfItemDataList;
    }

    /**
     * Names are compared with equals, so an incoming entry is skipped when any existing entry has
     * the same name, including one added earlier in the same call. For example, incoming A, B, A
     * against an existing A adds only B. Observers are notified once at the end, on the calling
     * thread.
     */
    public void addDataFromNet(List<TTFHelper.TTFItemData> dataList) {
        for (TTFHelper.TTFItemData data : dataList) {
            boolean contain = false;
            for (TTFHelper.TTFItemData ttfItemData : ttfItemDataList) {
                if (ttfItemData.getName().equals(data.getName())) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                ttfItemDataList.add(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ttf_choice, null);
        }

        ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.pb_progress_bar);
        ImageView spinnerOpen = (ImageView) convertView.findViewById(R.id.iv_spinner_open);
        // The drop-down rows hide the iv_spinner_open image, while getView leaves it as the layout
        // sets it.
        spinnerOpen.setVisibility(View.GONE);
        TextView ttfName = (TextView) convertView.findViewById(R.id.tv_ttf_name);
        TTFHelper.TTFItemData ttfItemData = ttfItemDataList.get(position);
        ttfName.setText(ttfItemData.getName());
        // States 0 and 1 hide the progress bar and state 2 shows it. Any other state keeps
        // whatever visibility the recycled view had.
        switch (ttfItemData.getState()) {
            case 0:
                progressBar.setVisibility(View.GONE);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    @Override
    public int getCount() {
        return ttfItemDataList.size();
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so the selected item carries no data; look entries up
        // in getTtfItemDataList by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ttf_choice, null);
        }
        ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.pb_progress_bar);

        TextView ttfName = (TextView) convertView.findViewById(R.id.tv_ttf_name);
        TTFHelper.TTFItemData ttfItemData = ttfItemDataList.get(position);
        ttfName.setText(ttfItemData.getName());
        switch (ttfItemData.getState()) {
            case 0:
                progressBar.setVisibility(View.GONE);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }
}
