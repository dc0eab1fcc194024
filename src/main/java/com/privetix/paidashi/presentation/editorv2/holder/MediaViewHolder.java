/*
 * A RecyclerView holder that only logs its view type when it is built.
 */
package com.privetix.paidashi.presentation.editorv2.holder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public class MediaViewHolder extends RecyclerView.ViewHolder {

    /**
     * These three public holders stay null after construction, so whoever creates this holder must
     * assign them.
     */
    public MediaHeaderHolder headerHolder;
    public MediaContentViewHolder contentHolder;
    public MediaFooterHolder footerHolder;

    public MediaViewHolder(View v, int viewType) {
        super(v);
        Log.d("@@@@","viewType "+viewType);
    }
}
