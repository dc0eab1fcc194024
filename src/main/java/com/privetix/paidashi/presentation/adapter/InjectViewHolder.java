/*
 * Base holder that lets subclasses find their child views inside the constructor through
 * onInjectView.
 */
package com.privetix.paidashi.presentation.adapter;

import android.view.View;

public abstract class InjectViewHolder {

    public InjectViewHolder(View view){
        onInjectView(view);
    }

    /**
     * 注入控件的View
     * @param view
     */
    protected abstract void onInjectView(View view);
}
