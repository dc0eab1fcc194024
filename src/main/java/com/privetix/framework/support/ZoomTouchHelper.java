/*
 * Turns raw touch events on one view into drag and pinch-zoom callbacks. attach installs a
 * per-view listener that keeps a small state machine: a first finger starts a drag, a second
 * finger switches to zoom, and lifting either finger ends the gesture. The zoom scale is the
 * starting scale from onZoomBegin, changed by the finger spacing relative to the screen width and
 * clamped to the given range. Each event is then passed to an optional extra touch listener, and
 * the helper always consumes the event.
 */
package com.privetix.framework.support;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.framework.utils.DisplayUtils;

public class ZoomTouchHelper {

    public static interface ZoomListener {
        float onZoomBegin(int x, int y);

        void onZoom(float scale, int x, int y);

        void onZoomEnd(float scale, int x, int y);

        void onDown(int x, int y);

        void onMove(int x, int y);

        void onUp(int x, int y);

        void onTap();

        void onLongPress(int x, int y);

        void onDoubleTap(int x, int y);
    }

    /**
     * Empty defaults; onZoomBegin returns 1.0, so zoom starts from unit scale unless a subclass
     * reports the view's current scale.
     */
    public static abstract class ZoomListenerAdapter implements ZoomListener {

        public float onZoomBegin(int x, int y) {
            return 1.0f;
        }

        public void onZoom(float scale, int x, int y) {
        }

        public void onZoomEnd(float scale, int x, int y) {
        }

        public void onDown(int x, int y) {
        }

        public void onMove(int x, int y) {
        }

        public void onUp(int x, int y) {
        }

        public void onTap() {
        }

        public void onLongPress(int x, int y) {
        }

        public void onDoubleTap(int x, int y) {
        }

    }

    /**
     * Replaces any touch listener already on v; pass touchListener to keep observing every raw
     * event.
     */
    public void attach(View v, float maxScale, float minScale, ZoomListener zoomListener, View.OnTouchListener touchListener) {
        v.setOnTouchListener(new ZoomTouchListener(v.getContext(), maxScale, minScale, zoomListener, touchListener));
    }

    /**
     * Reads pointer indices 0 and 1, so the event must hold at least two pointers. Example: points
     * (0,0) and (30,40) are 50 apart.
     */
    public float getFingerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Example: points (0,0) and (30,40) give the midpoint (15,20).
     */
    public PointF getMidPoint(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    private class ZoomTouchListener implements View.OnTouchListener {

        private static final int STATE_NONE = 0;
        private static final int STATE_DRAG = 1;
        private static final int STATE_ZOOM = 2;

        /**
         * The scale returned by onZoomBegin when the zoom starts; each move computes the current
         * scale from it.
         */
        private float startScale;
        private float scale;
        private float startDistance;
        private float maxScale = 4.0f;
        private float minScale = 0.5f;
        /**
         * The change in finger spacing, in pixels, that adds one whole startScale; the constructor
         * sets it to the screen width, so 100 is only a default.
         */
        private float zoomSensitivity = 100;
        /**
         * The last point reported to onDown or onMove, not necessarily the first down point.
         */
        private float downX, downY;
        private boolean pendingTap = false;
        private int mode = STATE_NONE;
        private View.OnTouchListener touchListener;
        private ZoomListener zoomListener;

        private ZoomTouchListener(Context context, float maxScale, float minScale, ZoomListener zoomListener, View.OnTouchListener touchListener) {
            this.touchListener = touchListener;
            this.zoomListener = zoomListener;
            this.zoomSensitivity = DisplayUtils.getScreenWidth(context);
            this.maxScale = maxScale;
            this.minScale = minScale;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Masking strips the pointer-index bits, so second-finger down and up actions match
            // the pointer cases below.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    if (pendingTap) {
                        clearPendingTap();
                    }
                    mode = STATE_DRAG;
                    zoomListener.onDown((int) downX, (int) downY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == STATE_DRAG) {
                        float movedDeltaX = event.getX() - downX;
                        float movedDeltaY = event.getY() - downY;
                        // 移动距离平方超过阈值才算拖动
                        if (movedDeltaX * movedDeltaX > 4.0f || movedDeltaY * movedDeltaY > 4.0f) {
                            // Moving the origin to the reported point measures each later delta
                            // from it, so a slow drag reports in steps of just over 2 pixels per
                            // axis.
                            downX = event.getX();
                            downY = event.getY();
                            zoomListener.onMove((int) downX, (int) downY);
                        }
                    } else if (mode == STATE_ZOOM) {
                        // Example: startScale 1.0, startDistance 200, distance 740 and screen
                        // width 1080 give factor 0.5 and scale 1.5; pinching inward makes the
                        // factor negative.
                        float distance = getFingerDistance(event);
                        float gapLenght = distance - startDistance;
                        float factor = gapLenght / zoomSensitivity;
                        scale = startScale * (1 + factor);
                        if (scale > maxScale) {
                            float clampFactor = maxScale / startScale;
                            scale = maxScale;
                        } else if (scale < minScale) {
                            float clampFactor = minScale / startScale;
                            scale = minScale;
                        }
                        PointF midPoint = getMidPoint(event);
                        zoomListener.onZoom(scale, (int) midPoint.x, (int) midPoint.y);
                    }
                    break;
                // Only a drag reports onUp, and ACTION_CANCEL is treated the same as a lift. After
                // a zoom, pointer-up has already reset the mode, so the last finger lifting
                // reports nothing.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mode == STATE_DRAG) {
                        zoomListener.onUp((int) event.getX(), (int) event.getY());
                        setPendingTap();
                    }
                    mode = STATE_NONE;
                    break;
                // Lifting any finger ends the zoom with the last computed scale. The remaining
                // finger's moves are ignored until a new down, because the mode is now none.
                case MotionEvent.ACTION_POINTER_UP:
                    if (mode == STATE_ZOOM) {
                        PointF midPoint = getMidPoint(event);
                        zoomListener.onZoomEnd(scale, (int) midPoint.x, (int) midPoint.y);
                    }
                    mode = STATE_NONE;
                    break;
                // A second finger closes the drag with onUp at pointer 0's position, so the
                // listener sees a down and up pair before the zoom begins. A third finger during a
                // zoom changes nothing.
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (mode == STATE_DRAG) {
                        zoomListener.onUp((int) event.getX(), (int) event.getY());
                    }
                    if (mode != STATE_ZOOM) {
                        mode = STATE_ZOOM;
                        startDistance = getFingerDistance(event);
                        PointF midPoint = getMidPoint(event);
                        // The listener supplies the starting scale, so the zoom continues from the
                        // view's current scale. If no move follows, onZoomEnd reports this value.
                        startScale = scale = zoomListener.onZoomBegin((int) midPoint.x, (int) midPoint.y);
                    }
                    break;
            }
            // Forwarded after the helper's own handling; its return value is ignored.
            if (touchListener != null) {
                touchListener.onTouch(v, event);
            }
            // Returning true keeps the rest of the gesture coming to this listener and consumes
            // it, so the view's own click handling does not run.
            return true;
        }

        private void setPendingTap() {
            pendingTap = true;
        }

        private void clearPendingTap() {
            pendingTap = false;
        }
    }
}
