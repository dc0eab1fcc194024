package com.privetix.paidashi.presentation.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.privetix.paidashi.presentation.rollviewpager.adapter.LoopPagerAdapter;

/**
 * A banner pager: a ViewPager that turns to the next page every play delay, an optional page
 * indicator along its bottom edge and a tap listener told the real page index. Auto-play pauses
 * while the user drags a page.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View hintView;
    private OnItemClickListener itemClickListener;
    private int playDelay;
    private final GestureDetector tapDetector;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null && getRealCount() > 0) {
                    ((RollHintView) hintView).setCurrent(position % getRealCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(nextPage);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    schedule();
                }
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null && getRealCount() > 0) {
                    itemClickListener.onItemClick(viewPager.getCurrentItem() % getRealCount());
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        onDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Milliseconds between automatic page turns; 0 or less stops them.
     */
    public void setPlayDelay(int delay) {
        this.playDelay = delay;
        schedule();
    }

    public void startAutoScroll(int delay) {
        setPlayDelay(delay);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(nextPage);
    }

    /**
     * Puts the indicator along the bottom edge, centred, and sets it up for the real pages.
     */
    public void setHintView(RollHintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = (View) hint;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        int padding = DensityUtils.dpToPx(getContext(), 8);
        hintView.setPadding(padding, padding, padding, padding);
        addView(hintView, params);
        hint.setup(getRealCount(), 1);
    }

    /**
     * Called by LoopPagerAdapter when its pages change: the indicator is set up again and the
     * pager starts in the middle of the loop.
     */
    public void onDataSetChanged() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter && getRealCount() > 1) {
            int middle = adapter.getCount() / 2;
            viewPager.setCurrentItem(middle - middle % getRealCount(), false);
        }
        if (hintView != null) {
            ((RollHintView) hintView).setup(getRealCount(), 1);
        }
        schedule();
    }

    private int getRealCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        if (playDelay > 0 && isAttachedToWindow()) {
            handler.postDelayed(nextPage, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
