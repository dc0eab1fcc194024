/*
 * Wraps the WindowManager to add, move and remove overlay windows. One drag view, one bubble and
 * one float view are tracked in separate fields, and each is replaced when a different view is
 * shown. getInstance builds one shared manager and fills default overlay LayoutParams, which
 * callers copy with copyLayoutParams and adjust. moveDragView writes a new x and y into the drag
 * view's WindowManager.LayoutParams and pushes them with updateViewLayout, and getDragViewPosition
 * reads the same fields back. The rotation helpers map the default display's rotation to a gravity
 * edge or a degree value.
 */
package com.privetix.paidashi.library.draggable;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class OverlayManager {
    private WindowManager windowManager;
    /**
     * Created lazily in getInstance. It is volatile so that the double-checked locking there
     * publishes a fully built instance.
     */
    private static volatile OverlayManager instance;
    /**
     * These default overlay params are filled only by getInstance through initLayoutParams. A
     * manager built with the public constructor keeps this field null, so copyLayoutParams would
     * fail on it.
     */
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    private View bubbleView = null;
    private View floatView = null;
    private View dragView = null;

    public OverlayManager(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * The context from the first call is the one kept. Later calls return the same instance
     * whatever context they pass.
     */
    public static OverlayManager getInstance(Context context) {
        if (null == instance) {
            synchronized (OverlayManager.class) {
                if (null == instance) {
                    instance = new OverlayManager(context);
                    instance.initLayoutParams();
                }
            }
        }
        return instance;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    /**
     * 初始化各项参数
     * FLAG_NOT_FOCUSABLE：声明View不接受键盘事件，允许底层的非模态窗口接收到事件
     * FLAG_NOT_TOUCH_MODAL：窗口外的触摸事件传递给后面的窗口
     */
    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        // API 19 to 24 uses TYPE_TOAST; API 18 and below, and 25, use TYPE_PHONE; 26 and above use
        // TYPE_APPLICATION_OVERLAY.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
                layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            }else{
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }else {
            layoutParams.type =  WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, the same
        // coordinates that moveDragView writes.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;
    }

    /**
     * 添加可拖拽浮层
     * @param view 浮层布局对象
     * @param params 浮层布局参数对象
     */
    public void showDragView(View view, ViewGroup.LayoutParams params) {
        // 如果浮层没有被初始化的情况，或者有被更换为新的浮层先清理重复的浮层
        if (dragView != view) {
            removeDragView();
            if (view != null) {
                // params must be a WindowManager.LayoutParams, because moveDragView and
                // getDragViewPosition cast the view's layout params to that type. Passing null
                // only removes the current drag view.
                windowManager.addView(view, params);
                dragView = view;
            }
        }
    }

    /**
     * Unlike the show methods, this adds the view without tracking it, so the caller must remove
     * it with removeView.
     */
    public void addView(View view, ViewGroup.LayoutParams params){
        windowManager.addView(view, params);
    }

    public View getBubbleView() {
        return bubbleView;
    }

    /**
     * 显示气泡浮窗
     *
     * @param view 气泡View
     * @param params 气泡参数
     */
    public void showBubble(View view, ViewGroup.LayoutParams params) {
        // Showing the same view again does nothing. A different view first removes the current
        // bubble, and null only hides it.
        if (bubbleView != view) {
            hideBubble();
            bubbleView = view;
            if (bubbleView != null) {
                windowManager.addView(bubbleView, params);
            }
        }
    }

    public void hideBubble() {
        if (bubbleView != null) {
            windowManager.removeView(bubbleView);
            bubbleView = null;
        }
    }

    public View getFloatView() {
        return floatView;
    }

    /**
     * 添加或显示悬浮
     * @param floatView 悬浮View
     * @param params 悬浮参数
     */
    public void showFloatView(View floatView, ViewGroup.LayoutParams params) {
        // Unlike showBubble, this attempts addView even when the same view is already tracked. If
        // that view is still attached, the exception is caught and the field keeps the view
        // because its parent is set.
        if (this.floatView != floatView) {
            hideFloatView();
            this.floatView = floatView;
        }
        if (this.floatView != null) {
            // Failures from addView are printed and swallowed, and floatView is cleared when
            // adding fails and the view is not attached.
            try {
                windowManager.addView(this.floatView, params);
            } catch (Exception e) {
                e.printStackTrace();
                if (this.floatView.getParent() == null) {
                    this.floatView = null;
                }
            }
        }
    }

    public void hideFloatView() {
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    /**
     * 更新浮层窗口
     * @param left 左上角x轴起点
     * @param top 左上角y轴起点
     */
    public void moveDragView(int left, int top) {
        if (dragView != null) {
            // A detached drag view is skipped, since updateViewLayout works only on a view that is
            // attached.
            if (dragView.getParent() != null) {// 存在悬浮窗控件
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) dragView.getLayoutParams();
                layoutParams.x = left;
                layoutParams.y = top;
                windowManager.updateViewLayout(dragView, layoutParams);
            }
        }
    }

    /**
     * 获取当前浮层位置数组
     * @return 浮层的位置
     */
    public int[] getDragViewPosition(){
        // Returns {0, 0} when no drag view is tracked. Otherwise it returns the window offsets
        // currently held in the view's layout params.
        int[] position = { 0, 0 };
        if (dragView != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) dragView.getLayoutParams();
            position[0] = layoutParams.x;
            position[1] = layoutParams.y;
        }
        return position;
    }

    /**
     * 复制默认的浮层布局参数
     * @return 布局参数的副本
     */
    public WindowManager.LayoutParams copyLayoutParams() {
        WindowManager.LayoutParams copy = new WindowManager.LayoutParams();
        // Returns a new object, so callers can change size, position or flags without touching the
        // defaults.
        copy.copyFrom(layoutParams);
        return copy;
    }

    /**
     * 移除浮层控件
     */
    public synchronized void removeDragView() {
        if (dragView != null) {
            windowManager.removeView(dragView);
            dragView = null;
        }
    }

    public synchronized void removeView(View view) {
        windowManager.removeView(view);
    }

    /**
     * 获取重力
     * @return 重力
     */
    public int getGravityForRotation() {
        // Maps the rotation to a screen edge: 0 gives BOTTOM, 90 gives LEFT, 180 gives TOP and 270
        // gives RIGHT.
        int gravity = Gravity.BOTTOM;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                gravity = Gravity.LEFT;
                break;
            case Surface.ROTATION_180:
                gravity = Gravity.TOP;
                break;
            case Surface.ROTATION_270:
                gravity = Gravity.RIGHT;
                break;
        }
        return gravity;
    }

    //Get screen rotation in degrees
    public int getRotationDegrees() {
        int rotation = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
        }
        return rotation;
    }

    // This is the value we need to rotate to in order to get out of the current rotation.
    public int getInverseRotationDegrees() {
        // Each value added to getRotationDegrees' value gives 0 or 360. For example, ROTATION_90
        // gives 270 here and 90 there.
        int rotation = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                rotation = 270;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 90;
                break;
        }
        return rotation;
    }
}
