package com.privetix.paidashi.presentation.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashi.presentation.rollviewpager.RollPagerView;

/**
 * A pager adapter whose pages go round: with more than one real page it reports many pages and
 * shows page position % getRealCount(), so swiping past the last page comes back to the first.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    /**
     * Times the real pages are repeated; the pager starts in the middle of them.
     */
    static final int LOOPS = 1000;

    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.rollPagerView = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        rollPagerView.onDataSetChanged();
    }
}
