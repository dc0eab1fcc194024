/*
 * Base row holder whose constructor runs initView before any subclass constructor body or field
 * initializer.
 */
package com.privetix.paidashi.presentation.adapter;

import android.view.View;

public abstract class BaseViewHolder {
    public BaseViewHolder(View convertView) {
        initView(convertView);
    }

    protected abstract void initView(View convertView);
}
