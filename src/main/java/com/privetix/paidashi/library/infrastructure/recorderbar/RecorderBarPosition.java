/*
 * Holds a floating bar's x, y and the screen side it snaps to: adjustSideAndPosition first picks
 * the side from x, then moves x flush to that side and clamps y into the screen.
 */
package com.privetix.paidashi.library.infrastructure.recorderbar;

public class RecorderBarPosition {

    public int x = 0;
    public int y = 0;
    public Side side = Side.RIGHT;

    /**
     * adjust side and position
     */
    public void adjustSideAndPosition(int width, int height, int selfWidth, int selfHeight) {
        adjustSide(width, selfWidth);
        adjustXYPosition(width, height, selfWidth, selfHeight);
    }

    /**
     * 根据手机屏幕的位置，确定控制按钮到哪一侧
     *
     * @param width
     *            手机屏幕的宽度
     */
    public void adjustSide(int width, int selfWidth) {
        // Compares the bar's centre with half the width; e.g. x 300, selfWidth 100, width 1080:
        // 350 < 540 gives LEFT.
        if (x + selfWidth / 2 < width >> 1) {
            this.side = Side.LEFT;
        } else {
            this.side = Side.RIGHT;
        }
    }

    /**
     * Make adjustments for x,y
     */
    public void adjustXYPosition(int width, int height, final int selfWidth, int selfHeight) {
        if (side == RecorderBarPosition.Side.LEFT) {
            x = 0;
        } else {
            x = width - selfWidth;
        }

        if (y < 0) {
            y = 0;
        } else if (y > height - selfHeight){
            y = height - selfHeight;
        }
    }

    public enum Side {
        LEFT, RIGHT
    }
}
