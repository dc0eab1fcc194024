package com.privetix.framework.ui.viewpager;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the framework's view pager adapters: the support library PagerAdapter.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
