/*
 * Turns raw touch events on a view into drag and two-finger scale callbacks on an IFingerListener.
 * setFingerListener installs an inner OnTouchListener that keeps a mode. A first finger down
 * starts a drag; a second finger ends the drag and starts a scale whose base value comes from
 * onScaleStart; lifting a finger during scaling ends the scale. The reported scale is the base
 * times a factor derived from how far the finger spacing has changed relative to the screen's long
 * side, clamped to a range. FingerListener gives empty defaults, so callers override only the
 * callbacks they need.
 */
package com.privetix.framework.helper;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.framework.utils.DeviceSize;

/**
 * Helper for Finger events
 * @file FingerHelper.java
 */
public class FingerHelper {
    /**
     * 回调接口
     */
    public interface IFingerListener {
        // 点击第一次按下触发
        void onDragStart(int x, int y);

        /**
         * 移动中触发
         *
         * @param x 第一个触点的X坐标
         * @param y 第一个触点的Y移动坐标
         */
        void onDrag(int x, int y);

        // 释放拖动时触发的事件
        void onDragStop(int x, int y);

        /**
         * 第二触点按下触发
         *
         * @param x 两触点中点X坐标
         * @param y 两触点中点Y坐标
         * @return 用户自己定义的缩放倍率基数
         */
        float onScaleStart(int x, int y);

        /**
         * 移动中缩放时触发的事件
         *
         * @param x     两触点中点的X坐标
         * @param y     两触点中点的Y坐标
         * @param scale 基于默认倍率的缩放倍数，即缩放倍数*onScaleStart中返回值
         */
        void onScale(float scale, int x, int y);

        // 缩放结束时触发的事件
        void onScaleStop(float scale, int x, int y);

        // 开始滑动触发事件
        void onSlideStart();

        // 滑动中触发事件
        void onSlide(int xD, int yD);

        void onSlideStop(int xD, int yD);
    }

    /**
     * Adapter with no-op callbacks. onScaleStart returns 1, so by default a pinch starts from a
     * scale of 1.
     */
    public static abstract class FingerListener implements IFingerListener {

        @Override
        public float onScaleStart(int x, int y) {
            return 1;
        }

        @Override
        public void onScale(float scale, int x, int y) {

        }

        @Override
        public void onScaleStop(float scale, int x, int y) {

        }

        @Override
        public void onDragStart(int x, int y) {

        }

        @Override
        public void onDrag(int x, int y) {

        }

        @Override
        public void onDragStop(int x, int y) {

        }

        @Override
        public void onSlideStart() {

        }

        @Override
        public void onSlide(int xD, int yD) {

        }

        @Override
        public void onSlideStop(int xD, int yD) {

        }

    }

    /**
     * 设置某个对象的手势监听
     *
     * @param maxScale        最大缩放值
     * @param minScale        最小缩放值（未使用，固定为0.5）
     * @param fingerListener
     * @param onTouchListener
     */
    public void setFingerListener(View target, float maxScale, float minScale,
                                  IFingerListener fingerListener, View.OnTouchListener onTouchListener) {
        // Replaces any touch listener already on the view; a caller's own OnTouchListener is
        // instead chained after gesture handling inside MOnTouchListener.
        MOnTouchListener mOnTouchListener = new MOnTouchListener(target
                .getContext(), maxScale, minScale, fingerListener, onTouchListener);
        target.setOnTouchListener(mOnTouchListener);
    }

    // 取2点距离
    public float getDistance(MotionEvent Event) {
        // Uses pointers 0 and 1, so the event must carry at least two pointers. Points (0,0) and
        // (3,4) give sqrt(9+16) = 5.
        float DeltalX = Event.getX(0) - Event.getX(1);
        float DeltalY = Event.getY(0) - Event.getY(1);
        return (float) Math.sqrt(DeltalX * DeltalX + DeltalY * DeltalY);
    }

    // 取中点
    public PointF getMidPoint(MotionEvent Event) {
        // Averages the first two pointers: (10,20) and (30,40) give (20,30).
        float X = Event.getX(0) + Event.getX(1);
        float Y = Event.getY(0) + Event.getY(1);
        return new PointF(X / 2, Y / 2);
    }

    /**
     * 事件监听
     */
    private class MOnTouchListener implements View.OnTouchListener {
        /**
         * Touch modes: no gesture, one-finger drag, two-finger scale.
         */
        private static final int TOUCH_MODE_NONE = 0;
        private static final int TOUCH_MODE_DRAW = 1;
        private static final int TOUCH_MODE_SCALE = 2;

        /**
         * These initial values are replaced in the constructor: MAX_SCALE by the caller's maxScale
         * and SCALE_denominator by the screen's long side.
         */
        private float MAX_SCALE = 4, // 最大缩放倍数
                MIN_SCALE = 0.5f, // 最小缩放倍数
                SCALE_denominator = 100; // 缩放分母数值
        /**
         * preX and preY are the last position reported by onDrag. mDistance is the finger spacing
         * when the pinch began. scaleDown is the base scale from onScaleStart. scale is the latest
         * clamped value.
         */
        private float preX, preY, mDistance, // 两点间距
                scale, scaleDown;
        /**
         * Set when a drag ends on release and cleared by the next press; these two helpers are the
         * only places that change it.
         */
        private boolean sliding = false; // 是否启动滑动
        private View.OnTouchListener onTouchListener;
        private IFingerListener fingerListener;
        private int touchMode = TOUCH_MODE_NONE; // 操作类型

        private void stopSlid() {
            sliding = false;
        }

        private void startSlid() {
            sliding = true;
        }

        private MOnTouchListener(Context context, float maxScale,
                                 float minScale, IFingerListener fingerListener,
                                 View.OnTouchListener onTouchListener) {
            this.onTouchListener = onTouchListener;
            this.fingerListener = fingerListener;
            // 设置缩放margin
            SCALE_denominator = DeviceSize.LONG_SIDE(context);
            MAX_SCALE = maxScale;
            MIN_SCALE = 0.5f;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
            // whichever finger caused them.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    preX = event.getX();
                    preY = event.getY();

                    if (sliding) {
                        stopSlid();
                    }

                    // Every new press starts a drag, whatever mode a previous gesture left behind.
                    touchMode = TOUCH_MODE_DRAW;

                    fingerListener.onDragStart((int) preX, (int) preY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only an active drag reports onDragStop on release. After a pinch, the mode
                    // is already NONE, so the final release reports nothing.
                    if (touchMode == TOUCH_MODE_DRAW) {
                        fingerListener.onDragStop((int) event.getX(),
                                (int) event.getY());

                        startSlid();
                    }

                    touchMode = TOUCH_MODE_NONE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == TOUCH_MODE_DRAW) {
                        // 第一触点为拖动
                        float x = event.getX() - preX, y = event.getY() - preY;
                        // Reports a move only when it exceeds 2 pixels on either axis (x*x > 4).
                        // preX and preY are not updated below that, so small steps add up: three
                        // 1-pixel moves give a difference of 3 and then fire.
                        if (x * x > 4 || y * y > 4) // 判断滑动
                        {
                            preX = event.getX();
                            preY = event.getY();

                            // Passes the new absolute position, not the distance moved.
                            fingerListener.onDrag((int) preX, (int) preY);
                        }
                    } else if (touchMode == TOUCH_MODE_SCALE) {
                        // 两点缩放
                        float mScale = 1 + (getDistance(event) - mDistance) / SCALE_denominator;
                        // Example: start spacing 200, current 500, long side 1920 gives a factor
                        // of 1 + 300/1920 = 1.15625; with a base of 2, scale is 2.3125.
                        scale = scaleDown * mScale;

                        // 缩放限制
                        if (scale > MAX_SCALE) {
                            scale = MAX_SCALE;
                            mScale = MAX_SCALE / scaleDown;
                        } else if (scale < MIN_SCALE) {
                            scale = MIN_SCALE;
                            mScale = MIN_SCALE / scaleDown;
                        }

                        PointF mPoint = getMidPoint(event);
                        fingerListener.onScale(scale, (int) mPoint.x,
                                (int) mPoint.y);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger first closes the running drag, so listeners see onDragStop
                    // before onScaleStart.
                    if (touchMode == TOUCH_MODE_DRAW) {
                        fingerListener.onDragStop((int) event.getX(),
                                (int) event.getY());
                    }
                    // 第二触点缩放
                    if (touchMode != TOUCH_MODE_SCALE) {
                        touchMode = TOUCH_MODE_SCALE;
                        mDistance = getDistance(event);
                        PointF mPoint = getMidPoint(event);
                        scale = fingerListener.onScaleStart(
                                (int) mPoint.x, (int) mPoint.y);
                        scaleDown = scale;

                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger during a pinch reports the last clamped scale. The mode
                    // then becomes NONE, so the remaining finger's moves are ignored until a new
                    // press.
                    if (touchMode == TOUCH_MODE_SCALE) {
                        PointF mPoint = getMidPoint(event);
                        fingerListener.onScaleStop(scale, (int) mPoint.x,
                                (int) mPoint.y);
                    }

                    touchMode = TOUCH_MODE_NONE;
                    break;
            }

            // The chained listener sees every event after gesture handling. Its return value is
            // ignored, and true is always returned, so the view consumes every touch sequence
            // starting from ACTION_DOWN.
            if (this.onTouchListener != null) {
                this.onTouchListener.onTouch(v, event);
            }
            return true;
        }
    }
}
