/*
 * Draws subtitle addons onto an Android Surface whenever the draw listener fires for a new
 * timestamp. Each added addon gets a drawer from DrawerHelper, stored in a concurrent map keyed by
 * the addon. Before that, subtitle info whose scene orientation differs from the edit scene is
 * rescaled and its scene size swapped. onDraw turns the render time into a subtitle time, picks a
 * drawer whose addon covers that time, clears the surface and lets that drawer paint. update makes
 * the next onDraw repaint and tells every drawer to refresh.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextPaint;
import android.util.Log;
import android.view.Surface;

import com.privetix.meditor.nodes.Node;
import com.privetix.meditor.nodes.OnDrawListenerRegistry;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.base.AddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.drawer.BaseDrawer;
import com.privetix.paidashicore.story.engine.renderobject.drawer.DrawerHelper;

import java.util.concurrent.ConcurrentHashMap;

public class SubtitleRender implements OnDrawListenerRegistry.OnDrawListener {

    /**
     * Supplies the current scene size for the orientation check and is handed to every drawer that
     * is created.
     */
    private EditRenderObject editRenderObject;

    /**
     * Holds one drawer per addon. Keys go by Addon's equals and hashCode, so adding an addon that
     * is already present does nothing.
     */
    private ConcurrentHashMap<Addon, BaseDrawer> drawerHashMap;

    private int sceneWidth, sceneHeight;

    private boolean firstDraw = true;

    private long offset;

    private volatile boolean drawing = false;

    /**
     * Timestamp of the last frame handled. Starting at -1 lets the first real frame through.
     */
    private long preTS = -1;

    /**
     * When true, the first timestamp drawn becomes the zero point for all later subtitle times.
     */
    public boolean needCalculateOffset;

    public SubtitleRender(int sceneWidth,int sceneHeight,EditRenderObject editRenderObject,boolean needCalculateOffset ){
        this.sceneWidth = sceneWidth;
        this.sceneHeight = sceneHeight;
        this.editRenderObject = editRenderObject;
        drawerHashMap = new ConcurrentHashMap<>();
        this.needCalculateOffset = needCalculateOffset;
        }

    /**
     * Registers an addon once, rescaling its subtitle info first when needed. If no drawer can be
     * created, the addon stays unregistered, so a later call tries again.
     */
    public void addSubttileAddon(Addon addon) {
        if (drawerHashMap.containsKey(addon)) {
            return;
        }
        /**
         *  素材的场景方向（横屏/竖屏）与当前场景不同时  需要对素材里面的坐标和尺寸做重新修正
         *  同时将场景的宽高置换
          */
        AddonInfo info = addon.getAddOnInfo();
        if (info != null && info instanceof SubtitleAddonInfo) {

            SubtitleAddonInfo subtitleAddonInfo = (SubtitleAddonInfo) info;

            // A square scene counts as landscape, since the ratio must be strictly above 1.
            boolean addonPortrait = (float)subtitleAddonInfo.getSceneHeight()/(float)subtitleAddonInfo.getSceneWidth() > 1.0;
            boolean scenePortrait = (float)editRenderObject.getSceneHeight()/(float)editRenderObject.getSceneWidth() > 1.0;

            if (addonPortrait ^ scenePortrait ){

                // Example: a subtitle made on a 1280x720 scene and added to a portrait scene gives
                // ratio = 1280/720 ≈ 1.78. Sizes and positions are multiplied by that, and the scene
                // becomes 720x1280.
                float ratio = (float)subtitleAddonInfo.getSceneWidth()/(float)subtitleAddonInfo.getSceneHeight();

                // The info object is changed in place, and int fields lose their fractions through
                // the casts.
                subtitleAddonInfo.setPicHeight(subtitleAddonInfo.getPicHeight() * ratio);
                subtitleAddonInfo.setPicWidth(subtitleAddonInfo.getPicWidth() * ratio);

                subtitleAddonInfo.setLayoutX((int)(subtitleAddonInfo.getLayoutX() * ratio));
                subtitleAddonInfo.setLayoutY((int)(subtitleAddonInfo.getLayoutY() * ratio));
                subtitleAddonInfo.setPositionX((float)(subtitleAddonInfo.getPositionX() * ratio));
                subtitleAddonInfo.setPositionY((float)(subtitleAddonInfo.getPositionY() * ratio));
                subtitleAddonInfo.setScale(subtitleAddonInfo.getScale() * ratio);
                subtitleAddonInfo.setSize((int)(subtitleAddonInfo.getSize() * ratio));

                int widthSave = subtitleAddonInfo.getSceneWidth();
                int heightSave = subtitleAddonInfo.getSceneHeight();
                subtitleAddonInfo.setSceneHeight(widthSave);
                subtitleAddonInfo.setSceneWidth(heightSave);
            }
            // The addon's stored info is rewritten from the object even when nothing was rescaled.
            addon.setAddInfo(subtitleAddonInfo.toString());
        }

        BaseDrawer drawer = DrawerHelper.createDrawer(addon, editRenderObject);
        if (drawer != null) {
            drawerHashMap.put(addon, drawer);
        }
    }


    @Override
    public void onDraw(Node node, Surface surface, long renderTime) {
        long realTS = renderTime;
        // A repeated timestamp skips all work, leaving the last posted frame on screen.
        if (realTS != preTS) {
            preTS = realTS;


            if(needCalculateOffset) {
            if (firstDraw) {
                offset = realTS;
                firstDraw = false;
            }
        }
            // Example with the offset on: a first timestamp of 5000000 gives 0, and a later
            // 7000000 gives 2000000 and time 2000. With it off, offset stays 0 and raw timestamps
            // are used.
            realTS = realTS -offset;
            long time = realTS / 1000;

            Log.v("OnDrawListener", "onDraw time: " + realTS);
            // With no covering addon the drawer is null, yet the canvas is still cleared and
            // posted, which removes any subtitle from the screen.
            BaseDrawer drawer = getCurrentDrawer(time);

            Canvas canvas = null;
            try {
                canvas = surface.lockCanvas(null);
            }catch (Exception e){
                e.printStackTrace();
                // preTS is already updated, so the same timestamp is not retried unless update
                // runs.
                return;
            }

                canvasClear(canvas);
                if (drawer != null) {
                    drawer.draw(canvas, time);
                }
                try {
                    surface.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }

            }
    }

    private void drawHelloWold(Canvas canvas) {
        TextPaint paint = new TextPaint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(200);
        canvas.drawText("hello Workld", 100f, 400f, paint);
    }

    /**
     * Paints the whole canvas in CLEAR mode, making it transparent so the previous frame's
     * subtitle does not linger.
     */
    private void canvasClear(Canvas canvas) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
    }

    /**
     * Both bounds are inclusive. When addons overlap, which one wins depends on the map's
     * iteration order.
     */
    private BaseDrawer getCurrentDrawer(long time) {
        BaseDrawer drawer = null;
        for (Addon addon : drawerHashMap.keySet()) {
            if (time >= addon.getBeginTime() && time <= addon.getEndTime()) {
                drawer = drawerHashMap.get(addon);
                break;
            }
        }
        return drawer;
    }

    /**
     * Empties the drawer map, so nothing draws until addons are added again.
     */
    public void clear() {
        drawerHashMap.clear();
        DrawerHelper.clear();
    }

    /**
     * Makes sure the subtitle has its drawer and repaints it at the next draw.
     */
    public void setNow(Addon addon) {
        if (!drawerHashMap.containsKey(addon)) {
            addSubttileAddon(addon);
        }
        update();
    }

    /**
     * Removal does not repaint; the subtitle stays until a frame with a new timestamp arrives or
     * update is called.
     */
    public void removeAddon(Addon addon) {
        drawerHashMap.remove(addon);

    }

    public void update() {
        // 重置时间戳，使下一次 onDraw 重新绘制
        preTS = -50;
        // Drawers refresh after the reset, so the forced repaint uses their new state.
        for (BaseDrawer drawer : drawerHashMap.values()) {
            drawer.update();
        }
    }
}
