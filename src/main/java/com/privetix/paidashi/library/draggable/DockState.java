/*
 * Holds a floating overlay's position and the side it docks to. dock first picks the side from the
 * overlay's horizontal centre, then snaps X to that edge and keeps Y inside the screen.
 */
package com.privetix.paidashi.library.draggable;

public class DockState {
    public static enum Side { LEFT, RIGHT }
    public int offsetX = 0;
    public int offsetY = 0;
    public Side side = Side.RIGHT;

    /**
     * Pull to nearest side depending on overlay location.
     * + 移动至停泊的位置
     */
    public void dock(int screenWidth, int screenHeight, int overlayWIdth, int overlayHeight){
        decideSide(screenWidth, overlayWIdth);
        clampPosition(screenWidth, screenHeight, overlayWIdth, overlayHeight);
    }

    // 根据浮层中心判断停靠在左侧还是右侧
    public void decideSide(int width, int overlaySize) {
        // For example, a width of 1080, an overlay of 100 and an offsetX of 400 give a centre of
        // 450, which is below 540, so the side is LEFT. A centre exactly at half the width goes
        // RIGHT.
        if (offsetX + (overlaySize / 2) < width >> 1) {
            side = Side.LEFT;
        } else {
            side = Side.RIGHT;
        }
    }

    // X偏移量贴靠到停靠边，Y偏移量限制在绘制区内
    public void clampPosition(int width, int height, int overlayWidth, int overlayHeight)  {
        if (side == Side.LEFT) {
            offsetX = 0;
        } else {
            offsetX = width - overlayWidth;
        }

        if (offsetY < 0) {
            offsetY = 0;
        } else if (offsetY > height - overlayHeight) {
            offsetY = height - overlayHeight;
        }
    }
}
