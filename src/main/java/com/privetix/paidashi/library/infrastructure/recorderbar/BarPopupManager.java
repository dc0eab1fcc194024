/*
 * Adds, moves and removes floating overlay views through the system WindowManager, tracking three
 * slots: a main popup (currentView), a preview and a proxy view. A single shared instance is built
 * lazily by getInstance, which also prepares default overlay layout parameters that callers copy
 * through getDefaultParams. Position helpers read and write the main popup's window x and y, and
 * the rotation helpers map the display's current rotation to a gravity edge or a degree count.
 */
package com.privetix.paidashi.library.infrastructure.recorderbar;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class BarPopupManager{
    private WindowManager windowManager;
    private WindowManager.LayoutParams defaultParams;

    private View preview = null,proxyview = null;
    private View currentView = null;
    private Context context;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed and
     * initialised instance.
     */
    private static volatile BarPopupManager _instance;

    public BarPopupManager(Context context){
        this.context = context;
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * The context passed on the first call is the one kept; later arguments are ignored.
     */
    public static BarPopupManager getInstance(Context context){
        if(_instance == null){
            synchronized (BarPopupManager.class){
                if(_instance == null){
                    _instance = new BarPopupManager(context);
                    _instance.init();
                }
            }
        }
        return _instance;
    }

    public WindowManager getWindowManager(){
        return this.windowManager;
    }

    private void init(){
        defaultParams = new WindowManager.LayoutParams();
        // Overlay window type depends on API level: application overlay from 26, toast above 18,
        // phone otherwise.
        if(Build.VERSION.SDK_INT >= 26)
            defaultParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        else if(Build.VERSION.SDK_INT > 18)
            defaultParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        else
            defaultParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        defaultParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        defaultParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touch-modal, so key input stays with the window below and touches
        // outside the overlay pass through to windows behind it.
        defaultParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        defaultParams.format = PixelFormat.RGBA_8888;
        defaultParams.gravity = Gravity.TOP|Gravity.LEFT;
        defaultParams.x = 0;
        defaultParams.y = 0;
    }

    public void popup(View view, ViewGroup.LayoutParams params){
        // Re-showing the current popup does nothing; a different view first replaces the old one,
        // and null just clears the slot.
        if(view == currentView)return;
        removePopup();
        if(view != null){
            windowManager.addView(view, params);
            currentView = view;
        }
    }

    /**
     * Adds the view without recording it in currentView, so removePopup and updatePosition do not
     * act on it.
     */
    public void popupMedietely(View view, ViewGroup.LayoutParams params){
        windowManager.addView(view, params);
    }

    public View getPreview() {
        return preview;
    }

    public void showPreview(View preview, ViewGroup.LayoutParams params){
        // Detaches the old preview only while it is still attached, then adds the given view, so
        // calling again with the same view re-adds it with the new params.
        if(this.preview != null && this.preview.getParent() != null)windowManager.removeView(this.preview);
        if(this.preview != preview){
            this.preview = preview;
        }
        if(this.preview != null)windowManager.addView(this.preview, params);
    }

    public void removePreview(){
        if(preview != null){
            windowManager.removeView(preview);
            preview = null;
        }
    }

    public View getProxyview() {
        return proxyview;
    }

    public void showProxyview(View proxyview, ViewGroup.LayoutParams params){
        if(this.proxyview != null && this.proxyview.getParent() != null)windowManager.removeView(this.proxyview);
        if(this.proxyview != proxyview){
            this.proxyview = proxyview;
        }
        if(this.proxyview != null)windowManager.addView(this.proxyview, params);
    }

    public void removeProxyview(){
        if(proxyview != null){
            windowManager.removeView(proxyview);
            proxyview = null;
        }
    }

    public void updatePosition(int x,int y){
        if(currentView == null || currentView.getParent() == null)return;
        // The cast expects the view to have been added with WindowManager.LayoutParams, such as
        // those from getDefaultParams.
        WindowManager.LayoutParams currentParams = (WindowManager.LayoutParams)currentView.getLayoutParams();
        currentParams.x = x;
        currentParams.y = y;
        windowManager.updateViewLayout(currentView, currentParams);
    }

    public int[] getPosition(){
        // Returns {0, 0} when no popup is tracked.
        int[] posotion = new int[]{0,0};
        if(currentView != null){
            WindowManager.LayoutParams currentParams = (WindowManager.LayoutParams)currentView.getLayoutParams();
            posotion[0] = currentParams.x;
            posotion[1] = currentParams.y;
        }
        return posotion;
    }

    public WindowManager.LayoutParams getDefaultParams(){
        // Copies so callers can change their params without altering the shared defaults.
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(defaultParams);
        return p;
    }

    /**
     * Detaches the current popup and clears the slot so the next popup call adds afresh.
     */
    public synchronized void removePopup(){
        if(currentView != null){
            windowManager.removeView(currentView);
            currentView = null;
        }
    }

    public synchronized void removeView(View view){
            windowManager.removeView(view);
    }

    public int getOrientation(){
        // Maps rotation to an edge, e.g. ROTATION_90 gives LEFT; values outside the four cases
        // keep BOTTOM.
        int ori = Gravity.BOTTOM;
        int ro = windowManager.getDefaultDisplay().getRotation();
        switch (ro){
            case Surface.ROTATION_0:ori = Gravity.BOTTOM;
                break;
            case Surface.ROTATION_90:ori = Gravity.LEFT;
                break;
            case Surface.ROTATION_180:ori = Gravity.TOP;
                break;
            case Surface.ROTATION_270:ori = Gravity.RIGHT;
                break;
        }
        return ori;
    }

    public int getCCDegree(){
        // Returns the rotation as degrees unchanged, e.g. ROTATION_90 gives 90.
        int ori = 0;
        int ro = windowManager.getDefaultDisplay().getRotation();
        switch (ro){
            case Surface.ROTATION_0:ori = 0;
                break;
            case Surface.ROTATION_90:ori = 90;
                break;
            case Surface.ROTATION_180:ori = 180;
                break;
            case Surface.ROTATION_270:ori = 270;
                break;
        }
        return ori;
    }

    public int getDegree(){
        // Swaps 90 and 270 compared with getCCDegree: ROTATION_90 gives 270, ROTATION_270 gives
        // 90; 0 and 180 stay the same.
        int ori = 0;
        int ro = windowManager.getDefaultDisplay().getRotation();
        switch (ro){
            case Surface.ROTATION_0:ori = 0;
                break;
            case Surface.ROTATION_90:ori = 270;
                break;
            case Surface.ROTATION_180:ori = 180;
                break;
            case Surface.ROTATION_270:ori = 90;
                break;
        }
        return ori;
    }

}
