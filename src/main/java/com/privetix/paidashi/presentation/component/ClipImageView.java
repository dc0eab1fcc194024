/*
 * Lets the user drag and pinch-zoom an image through its image matrix. When a finger lifts, it
 * scales the image up to cover the clip height and shifts it so that it is centred or its edges
 * meet the clip rectangle. The clip rectangle is centred in the view, and setImageBitmap sets it
 * to the view's current size. Touch handling rebuilds the matrix from a snapshot taken at the
 * start of the gesture, so drag offsets and zoom factors are measured from that start rather than
 * accumulated on each move.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ClipImageView extends ImageView {
    /**
     * The modes are none, drag with one finger, and zoom with two.
     */
    static final int MODE_DRAG = 1;
    static final int MODE_NONE = 0;
    static final int MODE_ZOOM = 2;
    private int clipHeight;
    private int clipWidth;
    private boolean clipEnabled;
    private boolean dragging = false;
    Matrix matrix;
    /**
     * The pivot for pinch zoom and for scaleToClip. It stays at (0, 0) until the first pinch sets
     * it.
     */
    PointF midPoint;
    int mode;
    /**
     * The finger spacing when the pinch began; on each move, the zoom factor is the current
     * spacing divided by it.
     */
    float oldDist;
    PointF startPoint;
    Matrix savedMatrix;

    public ClipImageView(Context context) {
        super(context);
        this.matrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.mode = 0;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.oldDist = 1.0f;
        this.clipHeight = 0;
        this.clipWidth = 0;
        this.clipEnabled = true;
        initClip();
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.matrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.mode = 0;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.oldDist = 1.0f;
        this.clipHeight = 0;
        this.clipWidth = 0;
        this.clipEnabled = true;
        initClip();
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.matrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.mode = 0;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.oldDist = 1.0f;
        this.clipHeight = 0;
        this.clipWidth = 0;
        this.clipEnabled = true;
        initClip();
    }

    private void initClip() {
        post(new ClipImageIdleRunnable(this));
    }

    @Override // android.widget.ImageView, android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Distance between the first two pointers. It is only called while at least two pointers are
     * down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    private void midPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
    }

    @Override // android.widget.ImageView, android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Masking with 255 strips the pointer index. The resulting actions are 0 down, 1 up and 2
        // move, while 5 and 6 mean another pointer went down or up.
        switch (event.getAction() & 255) {
            case 0:
                this.savedMatrix.set(this.matrix);
                this.startPoint.set(event.getX(), event.getY());
                this.mode = 1;
                break;
            case 1:
            // Lifting any finger ends the gesture and fits the image to the clip. After the second
            // finger lifts, moving the remaining finger does nothing until it is pressed again.
            case 6:
                scaleToClip();
                this.mode = 0;
                break;
            case 2:
                if (this.mode == 1) {
                    this.matrix.set(this.savedMatrix);
                    // A touch-down at (100, 100) followed by a move to (130, 90) shifts the
                    // snapshot by (30, -10).
                    this.matrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                } else if (this.mode == 2) {
                    float newDist = spacing(event);
                    // Spans of 10 px or less are ignored, so a tiny spacing cannot produce an
                    // extreme scale; if the fingers land that close together, the mode stays drag.
                    if (newDist > 10.0f) {
                        this.matrix.set(this.savedMatrix);
                        // Fingers 100 px apart at the start and 150 px apart now give a scale of
                        // 1.5, applied around the pinch midpoint.
                        float scale = newDist / this.oldDist;
                        this.matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        break;
                    }
                }
                break;
            case 5:
                this.oldDist = spacing(event);
                if (this.oldDist > 10.0f) {
                    this.savedMatrix.set(this.matrix);
                    midPoint(this.midPoint, event);
                    this.mode = 2;
                    break;
                }
                break;
        }
        // The matrix is applied after every event. Returning true keeps the rest of the gesture
        // coming to this view.
        setImageMatrix(this.matrix);
        return true;
    }

    // Scales the image up so that it at least fills the clip height, then re-aligns it
    private void scaleToClip() {
        // Does nothing while both clip sizes are 0.
        if (this.clipHeight > 0 || this.clipWidth > 0) {
            int origionalWidth = getDrawable().getIntrinsicWidth();
            int origionalHeight = getDrawable().getIntrinsicHeight();
            float[] matrixValues = new float[9];
            getImageMatrix().getValues(matrixValues);
            // Entries 0 and 4 of the 3x3 matrix are the x and y scale factors.
            float scaleX = matrixValues[0];
            float scaleY = matrixValues[4];
            float width = ((float) origionalWidth) * scaleX;
            float height = ((float) origionalHeight) * scaleY;
            this.matrix.set(getImageMatrix());
            float scaleRate = 1.0f;
            // A drawable 400 px high at scale 0.5 is 200 px high; with a clip height of 300, the
            // rate is 1.5. Images already taller than the clip keep a rate of 1, so this step
            // never shrinks the image.
            if (height <= ((float) this.clipHeight)) {
                scaleRate = ((float) this.clipHeight) / height;
            }
            if (!(scaleRate > 1.0f)) {
                scaleRate = 1.0f;
            }
            this.matrix.postScale(scaleRate, scaleRate, this.midPoint.x, this.midPoint.y);
            setImageMatrix(this.matrix);
            centerImage();
        }
    }

    public void setClipHeight(int height) {
        this.clipHeight = height;
    }

    public void setClipWidth(int width) {
        this.clipWidth = width;
    }

    // Centers the image on axes where it is smaller than the clip area, otherwise pulls its edges back onto the clip bounds
    public void centerImage() {
        float left;
        float top;
        float right;
        float bottom;
        float rightDiff;
        float bottomDiff;
        float dx;
        float dx2;
        float dy;
        float dy2;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int origionalWidth = getDrawable().getIntrinsicWidth();
        int origionalHeight = getDrawable().getIntrinsicHeight();
        float[] matrixValues = new float[9];
        getImageMatrix().getValues(matrixValues);
        float scaleX = matrixValues[0];
        float scaleY = matrixValues[4];
        // Entries 2 and 5 hold the x and y translation, which are the image's left and top edges
        // in view coordinates.
        float translateX = matrixValues[2];
        float translateY = matrixValues[5];
        float width = ((float) origionalWidth) * scaleX;
        float height = ((float) origionalHeight) * scaleY;
        float centerImageX = (((float) viewWidth) - width) / 2.0f;
        float centerImageY = (((float) viewHeight) - height) / 2.0f;
        if (this.clipWidth > 0) {
            // Integer division: a 1080 px view with a 720 px clip gives left 180 and right 900.
            // With no clip width, the whole view width is used.
            left = (float) ((viewWidth - this.clipWidth) / 2);
        } else {
            left = 0.0f;
        }
        if (this.clipWidth > 0) {
            right = (float) (((viewWidth - this.clipWidth) / 2) + this.clipWidth);
        } else {
            right = (float) viewWidth;
        }
        if (this.clipHeight > 0) {
            top = (float) ((viewHeight - this.clipHeight) / 2);
        } else {
            top = 0.0f;
        }
        if (this.clipHeight > 0) {
            bottom = (float) (((viewHeight - this.clipHeight) / 2) + this.clipHeight);
        } else {
            bottom = (float) viewHeight;
        }
        float rightLimit = translateX + width;
        float bottomLimit = translateY + height;
        this.matrix.set(getImageMatrix());
        // An image shorter than the clip is always centred vertically. It is also centred
        // horizontally if its width fits; otherwise its x position is clamped.
        if (height < ((float) this.clipHeight)) {
            if (width <= ((float) this.clipWidth)) {
                this.matrix.postTranslate(centerImageX - translateX, centerImageY - translateY);
            } else {
                // A left edge at 200 with a clip left of 180 gives dx = -20, pulling the edge back
                // onto the clip. A right edge that falls short of the clip's right side is pushed
                // outward in the same way.
                if (translateX > left) {
                    dx2 = left - translateX;
                } else if (rightLimit < right) {
                    dx2 = right - rightLimit;
                } else {
                    dx2 = 0.0f;
                }
                this.matrix.postTranslate(dx2, centerImageY - translateY);
            }
        } else if (width <= ((float) this.clipWidth)) {
            if (translateY > top) {
                dy2 = top - translateY;
            } else if (bottomLimit < bottom) {
                dy2 = bottom - bottomLimit;
            } else {
                dy2 = 0.0f;
            }
            this.matrix.postTranslate(centerImageX - translateX, dy2);
        } else {
            if (translateX > left) {
                dx = left - translateX;
            } else if (rightLimit < right) {
                dx = right - rightLimit;
            } else {
                dx = 0.0f;
            }
            if (translateY > top) {
                dy = top - translateY;
            } else if (bottomLimit < bottom) {
                dy = bottom - bottomLimit;
            } else {
                dy = 0.0f;
            }
            this.matrix.postTranslate(dx, dy);
        }
        setImageMatrix(this.matrix);
    }

    public void updateClipSize() {
        // Before layout, getWidth and getHeight return 0, which leaves the clip unset and makes
        // scaleToClip do nothing.
        setClipHeight(getHeight());
        setClipWidth(getWidth());
    }

    @Override // android.widget.ImageView
    public void setImageBitmap(Bitmap bm) {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        super.setImageBitmap(bm);
        updateClipSize();
        post(new ClipImageMatrixRunnable(this));
    }
}
