// Stand-in for the smart-refresh layout library's SmartRefreshLayout (com.scwang.smartrefresh, not
// served by any registry): holds one content view; pulling down where the content is at its top
// shows the header and, when released past it, calls the refresh listener; pulling up where the
// content is at its end calls the load-more listener. The header (or the content) stays out until
// the code finishes the refresh (or the loading). The hidden-name members keep the names the code
// calls them by.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.u793a.u59cb;
import com.scwang.smartrefresh.layout.u793a.u793a;
import com.scwang.smartrefresh.layout.u9a76.u85df;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, u85df {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private ClassicsHeader header;
    private OnRefreshListener refreshListener;
    private u59cb hiddenRefreshListener;
    private u793a loadMoreListener;
    private int headerHeight;
    private boolean loadMoreEnabled = true;
    private boolean autoLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    private int offset;
    private float downX;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = Math.round(60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(ClassicsHeader refreshHeader) {
        if (header != null) {
            removeView(header);
        }
        header = refreshHeader;
        addView(refreshHeader);
    }

    /** Sets the refresh listener. */
    public void 驶(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Sets the refresh listener. */
    public void 驶(u59cb listener) {
        hiddenRefreshListener = listener;
    }

    /** Sets the load-more listener. */
    public void 驶(u793a listener) {
        loadMoreListener = listener;
    }

    /** Turns loading more (pull up at the end) on or off. */
    public void 驶(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Sets the header height in pixels, which is also how far a pull must go to refresh. */
    public void 示(int height) {
        headerHeight = height;
        requestLayout();
    }

    /** Turns on or off loading more as soon as a scroll ends at the end of the content. */
    public void 示(boolean enabled) {
        autoLoadMore = enabled;
    }

    /** Tells whether all data is loaded: while true, loading more is not offered. */
    public void 藥(boolean noMore) {
        noMoreData = noMore;
    }

    /** Ends the refresh. */
    public void 俅() {
        finishRefresh();
    }

    /** Ends the loading of more. */
    public void 釔() {
        if (state == LOADING) {
            settle(IDLE, 0);
        }
    }

    @Override
    public void finishRefresh() {
        if (state == REFRESHING) {
            settle(IDLE, 0);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean hasRefreshListener() {
        return refreshListener != null || hiddenRefreshListener != null;
    }

    private boolean canLoadMore() {
        return loadMoreEnabled && !noMoreData && loadMoreListener != null;
    }

    /** Whether the view, or one of its visible children, can scroll further in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean checkDragStart(MotionEvent ev) {
        View content = content();
        if (state != IDLE || content == null || !isEnabled()) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && hasRefreshListener() && !canScroll(content, -1)) {
            state = PULL_DOWN;
        } else if (dy < 0 && canLoadMore() && !canScroll(content, 1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        downY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            case MotionEvent.ACTION_UP:
                checkAutoLoadMore();
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    checkDragStart(ev);
                }
                if (state == PULL_DOWN) {
                    setOffset(Math.max(0, Math.min(2 * headerHeight, Math.round((ev.getY() - downY) / 2))));
                    if (header != null) {
                        header.setState(offset >= headerHeight ? ClassicsHeader.STATE_RELEASE : ClassicsHeader.STATE_PULL);
                    }
                } else if (state == PULL_UP) {
                    setOffset(Math.min(0, Math.max(-headerHeight, Math.round((ev.getY() - downY) / 2))));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN) {
                    if (offset >= headerHeight) {
                        startRefresh();
                    } else {
                        settle(IDLE, 0);
                    }
                } else if (state == PULL_UP) {
                    if (-offset >= headerHeight / 2) {
                        startLoadMore();
                    } else {
                        settle(IDLE, 0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void checkAutoLoadMore() {
        View content = content();
        if (autoLoadMore && state == IDLE && content != null && isEnabled() && canLoadMore()
                && canScroll(content, -1) && !canScroll(content, 1)) {
            startLoadMore();
        }
    }

    private void startRefresh() {
        settle(REFRESHING, headerHeight);
        if (header != null) {
            header.setState(ClassicsHeader.STATE_REFRESHING);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (hiddenRefreshListener != null) {
            hiddenRefreshListener.驶(this);
        }
    }

    private void startLoadMore() {
        settle(LOADING, -headerHeight / 2);
        loadMoreListener.a_(this);
    }

    private void settle(int newState, int target) {
        state = newState;
        if (newState == IDLE && header != null) {
            header.setState(ClassicsHeader.STATE_PULL);
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.layout(0, -headerHeight, r - l, 0);
            } else {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }
}
