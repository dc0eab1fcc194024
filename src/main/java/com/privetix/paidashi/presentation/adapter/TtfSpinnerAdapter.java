/*
 * Spinner adapter that lists font choices: a fixed first entry, then the fonts from a FontManager,
 * with addFonts appending more. The closed view and the drop-down view both show the font name and
 * show a progress bar only for state 2; the drop-down also hides the open icon.
 * notifyFontsChanged, which addFonts calls, tells registered observers about changes. Edits made
 * through getFonts need a manual call to notifyFontsChanged.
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
import com.privetix.paidashi.common.stats.FontManager;

import java.util.ArrayList;
import java.util.List;

public class TtfSpinnerAdapter implements SpinnerAdapter {
    /**
     * Keeps the observers added through registerDataSetObserver; notifyFontsChanged broadcasts to
     * every one of them.
     */
    private final DataSetObservable observable = new DataSetObservable();
    private Context context;
    private List<FontManager.FontItem> fonts;
    private FontManager fontList;

    public TtfSpinnerAdapter(Context context) {
        this.context = context;
        fontList = new FontManager();
        fonts = new ArrayList<>();
        // The fixed entry is added before the FontManager fonts, so those fonts start at position
        // 1.
        fonts.add(new FontManager.FontItem(true,"默认字体",""));
        fonts.addAll(fontList.getFonts());
    }

    /**
     * Returns the live list: edits through it reach getView, but observers hear nothing until
     * notifyFontsChanged is called.
     */
    public List<FontManager.FontItem> getFonts() {
        return fonts;
    }

    /**
     * Skips fonts whose getFontName matches one already listed. The check also sees fonts added
     * earlier in this loop, so duplicates within the argument are dropped too.
     */
    public void addFonts(List<FontManager.FontItem> fonts) {
        // Example: with A and B listed, adding B, C and C appends a single C. The lookup scans the
        // whole list for every argument font.
        for (FontManager.FontItem font : fonts) {
            boolean found = false;
            for (FontManager.FontItem font1 : this.fonts) {
                if (font1.getFontName().equals(font.getFontName())) {
                    found = true;
                    break;
                }
            }
            if (!found){
                this.fonts.add(font);
            }
        }
        // Runs even when no font was appended.
        notifyFontsChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    public void notifyFontsChanged() {
        observable.notifyChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; callers read the font at a position with
        // getFonts().get(position).
        return null;
    }

    @Override
    public long getItemId(int position) {
        // All ids are zero and hasStableIds is false, so rows cannot be tracked by id.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the given view when there is one; the child views are looked up again on every
        // call because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ttf_choice, null);
        }
        final ProgressBar bar = (ProgressBar) convertView.findViewById(R.id.pb_progress_bar);
        final TextView nameLabel = (TextView) convertView.findViewById(R.id.tv_ttf_name);
        final FontManager.FontItem item = fonts.get(position);
        nameLabel.setText(item.getFontName());
        // States 0 and 1 hide the progress bar and state 2 shows it; any other state leaves the
        // bar as the recycled view had it.
        switch (item.getState()) {
            case 0:
                bar.setVisibility(View.GONE);
                break;
            case 1:
                bar.setVisibility(View.GONE);
                break;
            case 2:
                bar.setVisibility(View.VISIBLE);
                break;

        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every row, so any recycled view fits any position.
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

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // Same inflation and binding as getView, except that the open icon is hidden in every
        // drop-down row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_ttf_choice, null);
        }
        final ProgressBar bar = (ProgressBar) view.findViewById(R.id.pb_progress_bar);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_spinner_open);
        iv.setVisibility(View.GONE);
        final TextView nameLabel = (TextView) view.findViewById(R.id.tv_ttf_name);
        final FontManager.FontItem item = fonts.get(position);
        nameLabel.setText(item.getFontName());
        // Same state mapping as getView, so a change to one switch must also be made in the other.
        switch (item.getState()) {
            case 0:
                bar.setVisibility(View.GONE);
                break;
            case 1:
                bar.setVisibility(View.GONE);
                break;
            case 2:
                bar.setVisibility(View.VISIBLE);
                break;

        }
        return view;
    }
}
