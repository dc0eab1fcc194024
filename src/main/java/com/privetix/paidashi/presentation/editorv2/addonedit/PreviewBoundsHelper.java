/*
 * Places two images at corners of a movable container, choosing the corners from which edges of
 * the container lie outside a reference view. The constructor builds the drag touch listener and
 * registers a global layout listener on the container's view tree. alignImages() recomputes the
 * overflow flags and moves both images at once unless alignment is locked. The helper also reports
 * the box centre on screen and hands out its last touch point.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privetix.meditor.model.Rect2;
import com.privetix.paidashicore.story.Story;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

public class PreviewBoundsHelper {
    protected Story story;
    View referenceView;
    ImageView leftImage;
    private ImageView rightImage;
    ImageView thirdImage;

    ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    float dragOffsetX;
    float dragOffsetY;
    /**
     * getLastTouchPoint() returns this object itself, so callers share and can change the helper's
     * own point.
     */
    PointF lastTouchPoint = new PointF();
    PointF downPoint = new PointF();
    private boolean dragging;
    PointF offset = new PointF();
    /**
     * Set false by setAlignLocked(true), and alignImages() then moves nothing.
     */
    boolean alignAllowed = true;

    /**
     * Set only by updateOverflow(); left and right are never both true.
     */
    private boolean overflowRight;
    private boolean overflowLeft;
    boolean overflowTop;
    RelativeLayout container;

    Rect2 editor;

    private View.OnTouchListener touchListener;

    public PreviewBoundsHelper(RelativeLayout container, Story story, View referenceView, ImageView leftImage, ImageView rightImage, ImageView thirdImage) {
        this.container = container;
        this.story = story;
        this.referenceView = referenceView;
        this.leftImage=leftImage;
        this.rightImage=rightImage;
        this.thirdImage=thirdImage;
        initTouchListener();
        layoutListener = new GlobalLayoutListener(this);
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    private void initTouchListener(){
        touchListener = new DragTouchListener(this);
    }

    /**
     * True only for exactly one media clip of type 1 whose VideoClipVO has exactly one orientation
     * entry with a first value of 3 or 5. Any other count or type gives false.
     */
    private boolean isRotatedClip() {
    if (story.getStoryData().getMediaClipCount() != 1) {
        return false;
    } else if (story.getStoryData().getMediaClip(0).getClipVO().getType() != 1) {
        return false;
    } else {
        VideoClipVO clipVO = (VideoClipVO)story.getStoryData().getMediaClip(0).getClipVO();
        if(clipVO.getOrientations().size() != 1) {
            return false;
        } else {
            return clipVO.getOrientations().get(0)[0] == 3 || clipVO.getOrientations().get(0)[0] == 5;
        }
    }
}



    /**
     * Resets all three flags, then sets left when x is negative, otherwise right when the right
     * edge passes the reference view's width, and top when y is negative. The bottom edge is never
     * checked.
     */
    private  void updateOverflow(){
        overflowTop=false;
        overflowLeft=false;
        overflowRight=false;
        if (container.getX()<0){
            overflowLeft=true;
        }else
        if((container.getX() + container.getWidth()) > referenceView.getWidth()){
            overflowRight=true;
        }
        if (container.getY()<0){
            overflowTop=true;
        }

    }

    // Moves both corner images inside the container, away from the edges that overflow the reference view.
    public void alignImages(){
        if(alignAllowed) {
                updateOverflow();

            int leftX, rightX, topY, bottomY;
            leftX = 0;
            rightX = 0;
            topY = 0;
            // Both images use the left image's size. A 300 by 200 container with a 40 by 40 image
            // gives a far x of 260 and a far y of 160.
            int width=container.getWidth()-leftImage.getWidth();
            int height=container.getHeight() -leftImage.getHeight();
            bottomY = height;


            // Left image, then right image: left and top give (width, height) and (0, height).
            // Left only gives (width, 0) and (width, height). Top only gives (0, height) and
            // (width, height). Right only gives (0, 0) and (0, height). None gives (0, 0) and
            // (width, 0).
            if (overflowLeft){
            if (overflowTop){
                leftX=width;
                topY=height;
            }else{
                leftX=width;
                rightX=width;
            }
          }
            else {
                if(overflowTop){
                    leftX=0;
                    topY=height;
                    rightX=width;
                }else {
                     if(overflowRight){
                         leftX=0;
                         topY=0;


                     }else {
                         leftX=0;
                         topY=0;
                         rightX=width;
                         bottomY=0;
                     }

                }

            }



            // Duration 0 makes both moves take effect at once.
            leftImage.animate().x(leftX).y(topY).setDuration(0).start();
            rightImage.animate().x(rightX).y(bottomY).setDuration(0).start();

        }
    }


    /**
     * Centre of the edited box in screen coordinates, the point it turns and scales around.
     */
    public PointF getCenter() {
        // The parent's screen origin plus the container's offset gives its screen corner, and half
        // the size is then added. With the parent at (0, 100), the container at (50, 20) and a
        // size of 200 by 100, the centre is (150, 170).
        int[] origin = new int[2];
        ((View) container.getParent()).getLocationOnScreen(origin);
        return new PointF(origin[0] + container.getX() + container.getWidth() / 2f,
                origin[1] + container.getY() + container.getHeight() / 2f);
    }

    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    public PointF getLastTouchPoint() {
        return lastTouchPoint;
    }

    /**
     * Unlocking lets the next alignImages() call move the images again.
     */
    public void setAlignLocked(boolean locked){
        alignAllowed = !locked;
    }
}
