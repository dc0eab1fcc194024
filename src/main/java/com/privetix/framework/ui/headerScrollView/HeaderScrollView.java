/*
 * Builds a vertical stack of a resizable header, a middle area and a content area, and resizes the
 * header from vertical drags observed in onInterceptTouchEvent. A drag past a small threshold
 * moves the header height between the min and max bounds. It does not do so when the drag began
 * over the registered scrollable view while that view was not scrolled to its top. On release the
 * header snaps to the nearer bound, animated by a CountDownTimer; all height changes pass through
 * setCurrentHeaderHeight, which updates the header's layout height and notifies the listener. The
 * shared consume flag lets the three inner containers intercept the rest of a gesture once the
 * header has moved.
 */
package com.privetix.framework.ui.headerScrollView;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privetix.aplibrary.R;

public class HeaderScrollView extends FrameLayout {

	private Container container_header;//头
	private ContentContainer container_content;// 下部内容层
	private MiddleContentContainer middleContentContainer;//中间的层,融合上下拖动大小
	// current height of the header
	private int header_current_height = 200;
	/**
	 * Bounds in px; setCurrentHeaderHeight accepts only heights in the range header_min_height to
	 * header_max_height.
	 */
	private int header_max_height = 200;
	private int header_min_height = 0;
	private int header_duration = 200;//缩放动画时长,单位ms
	/**
	 * Tick interval in ms for the collapse/expand CountDownTimer.
	 */
	private static final int STEP_ANIMATION = 20;

	/**
	 * Set true by onInterceptTouchEvent after it resized the header for a drag that did not start
	 * at the matching bound; the three inner containers return it from their own
	 * onInterceptTouchEvent, taking the gesture away from their children.
	 */
	private boolean consume = false;

	public HeaderScrollView(Context context) {
		this(context, null, 0);

	}

	public HeaderScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeaderScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderScrollView);
		header_max_height = a.getDimensionPixelSize(R.styleable.HeaderScrollView_header_max_height, 200);
		header_min_height = a.getDimensionPixelSize(R.styleable.HeaderScrollView_header_min_height, 0);
		// Attribute defaults are 200 px max, 0 px min and 1000 ms duration, and these replace the
		// field initialisers.
		header_duration=a.getInt(R.styleable.HeaderScrollView_header_duration, 1000);
		a.recycle();
		// Starts fully expanded, matching the header container's initial height set in
		// initContainers.
		header_current_height = header_max_height;
		initContainers();
	}

	/**
	 * init the containers.
	 */
	private void initContainers() {
		LinearLayout mainContainer = new LinearLayout(getContext());//由头、中间层和内容三个子视图组成
		mainContainer.setOrientation(LinearLayout.VERTICAL);
		this.addView(mainContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		container_header = new Container(getContext());//头部容器,可缩放高度
		// The height in this header's LinearLayout.LayoutParams is what setCurrentHeaderHeight
		// later changes.
		mainContainer.addView(container_header, LayoutParams.MATCH_PARENT, header_max_height);
		
		middleContentContainer=new MiddleContentContainer(getContext());//融合上下拖动大小
		mainContainer.addView(middleContentContainer,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		container_content = new ContentContainer(getContext());//内容容器
		container_content.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mainContainer.addView(container_content, params);
		
		
	}
	/**
	 * 获取内容容器
	 * @return
	 */
	public ViewGroup getContentContainer(){
		return container_content;
	}
	
	public ViewGroup getMiddleContentContainer(){
		return middleContentContainer;
	}
	
	
	

	public int getMaxHeaderHeight() {
		return header_max_height;
	}

	/**
	 * set the max height of the header
	 * 
	 * @param height
	 *            the 'px' value of the height
	 */
	public void setMaxHeaderHeight(int height) {
		// Accepted only when above the current minimum and different from the current max; a
		// current height now above the new max is pulled down to it at once, without animation.
		if (height > header_min_height && header_max_height != height) {
			this.header_max_height = height;
			if (header_current_height > header_max_height) {
				setCurrentHeaderHeight(header_max_height);
			}
		}

	}

	public int getMinHeaderHeight() {
		return header_min_height;
	}

	/**
	 * set the minimum height of the header
	 * 
	 * @param height
	 *            the 'px' value of the height
	 */
	public void setMinHeaderHeight(int height) {
		// Accepted only when below the current maximum and different; a current height now below
		// the new min is raised to it at once.
		if (height < header_max_height && header_min_height != height) {
			this.header_min_height = height;
			if (header_current_height < header_min_height) {
				setCurrentHeaderHeight(header_min_height);
			}
		}
	}

	/**
	 * The current title bar is shrink?
	 * 
	 * @return if current title bar is shrink, return true, otherwise, return
	 *         false
	 */
	public boolean isMinHeader() {
		return header_current_height == header_min_height;
	}

	public boolean isMaxHeader() {
		return header_current_height == header_max_height;
	}

	/**
	 * set the current header height to minimum height
	 */
	public void setMinHeader() {
		// Animates only when not already at the bound; closeAnimation(true) targets the minimum.
		if(!isMinHeader()){
			closeAnimation(true);
		}
	}

	/**
	 * set the current header height to maximum height
	 */
	public void setMaxHeader() {
		if(!isMaxHeader()){
			closeAnimation(false);
		}
	}

	/**
	 * Gesture state recorded on ACTION_DOWN and read by the later MOVE, UP and CANCEL events of
	 * the same touch.
	 */
	private float yDown;
	private boolean startHeaderScale;
	private boolean isOnScrollviewDown;
	private boolean isTopDown;
	private int heightDown;
	private boolean isMaxDown;
	private boolean isMinDown;
	/**
	 * Raw-Y distance in px a drag must travel before the header starts resizing.
	 */
	private static final int SENSITYVITY=10;
	private IScrollableView scrollableView;//类似ScollView内容视图
	private View scrollableView2;


	private boolean mCanScrollHeader=true;//是否能够缩放头
	
	/**
	 * 拖动超过 SENSITYVITY 后开始缩放头部；按在 scrollableView 上且其未到顶时不缩放。
	 * 头部高度发生变化时置 consume，让子容器拦截事件。
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// With resizing disabled the flag is cleared so the inner containers stop intercepting.
		if(!mCanScrollHeader){
			consume = false;
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			yDown=event.getRawY();
			startHeaderScale=false;//未缩放
			if (scrollableView != null) {
				int[] location=new int[2];
				// scrollableView2 is the same object cast to View; a touch below its on-screen top
				// edge counts as starting on it. Whether it was at its top is sampled only here,
				// once per gesture.
				scrollableView2.getLocationOnScreen(location);
				isOnScrollviewDown = yDown>location[1];
				isTopDown= scrollableView.isOnTop();
			}else{
				isOnScrollviewDown=false;
				isTopDown=true;
			}
			heightDown=header_current_height;
			isMaxDown=isMaxHeader();
			isMinDown=isMinHeader();
			break;
		case MotionEvent.ACTION_MOVE:
			if(!startHeaderScale){
				// Until the finger moves SENSITYVITY px from the down point nothing is resized;
				// after that this check is skipped for the rest of the gesture.
				if(Math.abs(event.getRawY()-yDown)<SENSITYVITY){
					consume=false;
					return false;
				}else{
					startHeaderScale=true;
				}
			}
			
			// Moving up shrinks the header. The height is measured from the height at ACTION_DOWN,
			// not accumulated per event; e.g. heightDown 200 and a finger 50 px above yDown gives
			// 150. Only the minimum needs clamping because an upward drag cannot exceed
			// heightDown.
			if(event.getRawY()<yDown){
				if(isOnScrollviewDown&&!isTopDown){//在scrollableView上且没有到scrollableView 头
					consume=false;
					return false;
				}
				int newH=(int) (heightDown+event.getRawY()-yDown);
				newH=newH<header_min_height?header_min_height:newH;
				setCurrentHeaderHeight(newH);
				// If the header was already minimal at down, consume stays false so the children
				// keep the gesture, such as scrolling the content.
				if(isMinDown){//原本就是最小
					break;
				}else{
					consume=true;
					return false;
				}
			}else if(event.getRawY()>yDown){
				if(isOnScrollviewDown&&!isTopDown){//在scrollableView上且没有到scrollableView 头
					consume=false;
					return false;
				}
				int newH=(int) (heightDown+event.getRawY()-yDown);
				newH=newH>header_max_height?header_max_height:newH;
				setCurrentHeaderHeight(newH);
				if(isMaxDown){//原本是最大
					break;
				}else{
					consume=true;
					return false;
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// A gesture that began inside a scroll view that was not at its top is left to that
			// view, with no snapping.
			if(isOnScrollviewDown&&!isTopDown){//在scrollableView上且没有到scrollableView 头
				break;
			}
			int newH=(int) (heightDown+event.getRawY()-yDown);
			// Snap to the nearer bound: with min 0 and max 200, mid is 100, so a release at height
			// 80 collapses and 100 or more expands.
			int mid=header_min_height+((header_max_height-header_min_height)>>1);
			if(newH<mid){
				setMinHeader();
			}else{
				setMaxHeader();
			}
			break;
		}
		// The outer view never intercepts; it only resizes the header while watching the events
		// pass through.
		consume=false;
		return false;
	}

	/**
	 * Used by closeAnimation for both the timer length and the per-ms step.
	 */
	public void setHeaderDuration(int duration){
		header_duration=duration;
	}

	/**
	 * Header holder; intercepts while consume is true, and claims ACTION_DOWN so a touch on its
	 * empty area still yields the rest of the gesture.
	 */
	private class Container extends FrameLayout {

		public Container(Context context) {
			super(context);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			// Equivalent to returning consume.
			return !consume ? false : consume;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
		    boolean result;
		    switch (event.getAction() ) {
		        // Returning true for DOWN keeps the gesture delivered here, so the outer
		        // onInterceptTouchEvent still sees the following MOVE and UP events when no child
		        // handles them.
		        case MotionEvent.ACTION_DOWN:
		            result = true;
		            break;
		        default:
		            result = super.onTouchEvent(event);
		            break;
		    }
		    return result;
		};
	}
	
	/**
	 * Middle holder with the same intercept and DOWN handling as Container.
	 */
	private class MiddleContentContainer extends FrameLayout {

		public MiddleContentContainer(Context context) {
			super(context);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			return !consume ? false : consume;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
		    boolean result;
		    switch (event.getAction() ) {
		        case MotionEvent.ACTION_DOWN:
		            result = true;
		            break;
		        default:
		            result = super.onTouchEvent(event);
		            break;
		    }
		    return result;
		};
	}

	/**
	 * Content holder with the same intercept and DOWN handling as Container, laid out as a
	 * LinearLayout.
	 */
	private class ContentContainer extends LinearLayout {

		public ContentContainer(Context context) {
			super(context);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			return !consume ? false : consume;
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
		    boolean result;
		    switch (event.getAction() ) {
		        case MotionEvent.ACTION_DOWN:
		            result = true;
		            break;
		        default:
		            result = super.onTouchEvent(event);
		            break;
		    }
		    return result;
		};
	}

	/**
	 * 添加View到头
	 * 
	 * @param view
	 *            The added child view
	 * @param width
	 *            The added child view's width
	 * @param height
	 *            The added child view's height
	 */
	public void addHeaderView(View view, int width, int height) {
		container_header.addView(view, width, height);
	}

	public void removeHeaderView(View view) {
		container_header.removeView(view);
	}

	public void removeHeaderAllViews() {
		container_header.removeAllViews();
	}

	/**
	 * 添加View到二级内容视图
	 * 
	 * @param view
	 *            The added child view
	 * @param width
	 *            The added child view's width
	 * @param height
	 *            The added child view's height
	 */
	public void addContentView(View view, int width, int height) {
		container_content.addView(view, width, height);
	}

	public void removeContentView(View view) {
		container_content.removeView(view);
	}

	public void removeContentViewAll() {
		container_content.removeAllViews();
	}

	/**
	 * The object must also be a View, or the cast throws ClassCastException; its on-screen top
	 * decides whether a drag starts on it.
	 */
	public void setScrollableView(IScrollableView scrollableView) {
		this.scrollableView = scrollableView;
		if(scrollableView!=null){
			scrollableView2=(View) scrollableView;
		} else{
			scrollableView2=null;
		}
	}

	private CountDownTimer timerAnimation;
	/**
	 * Cancels any running timer first so two animations never drive the height at once.
	 */
	private void closeAnimation(final boolean isClose) {
		if (timerAnimation != null) {
			timerAnimation.cancel();
		}
		final int startH=header_current_height;
		final float tarH=isClose?header_min_height:header_max_height;
		// Rate in px per ms; tarH is a float so the division is not truncated. E.g. 200 to 0 over
		// 1000 ms gives -0.2, so after 500 ms the height is 100.
		final float perD=(tarH-startH)/header_duration;
		timerAnimation=new CountDownTimer(header_duration, STEP_ANIMATION) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				// Each tick sets an absolute height from elapsed time rather than adding a step,
				// so irregular tick timing does not accumulate error.
				long pass=header_duration-millisUntilFinished;
				setCurrentHeaderHeight((int) (startH+perD*pass));
			}
			
			@Override
			public void onFinish() {
				// Lands exactly on the bound, since the last tick may stop short of it.
				setCurrentHeaderHeight((int)tarH);
				timerAnimation=null;
			}
		};
		timerAnimation.start();
	}

	/**
	 * Values outside the bounds, or equal to the current height, are ignored with no layout change
	 * and no listener call.
	 */
	public void setCurrentHeaderHeight(int currentHeaderHeight) {
		if (currentHeaderHeight > header_max_height || currentHeaderHeight < header_min_height) {
			return;
		}
		if(header_current_height==currentHeaderHeight){
			return;
		}
		this.header_current_height=currentHeaderHeight;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container_header.getLayoutParams();
		params.height = header_current_height;
		container_header.setLayoutParams(params);
		if (onHearderHeightChangedListnenr != null) {
			onHearderHeightChangedListnenr.onHearderHeightChanged(header_current_height);
		}
	}

	private IOnHearderHeightChangedListnenr onHearderHeightChangedListnenr;

	public void setOnHearderHeightChangedListnenr(IOnHearderHeightChangedListnenr onHearderHeightChangedListnenr) {
		this.onHearderHeightChangedListnenr = onHearderHeightChangedListnenr;
	}

	public interface IOnHearderHeightChangedListnenr {
		public void onHearderHeightChanged(int height);
	}

	//为某些地方停止缩放头操作
	public void setCanScrollHeader(boolean b) {
		mCanScrollHeader=b;		
	}
	
	
}
