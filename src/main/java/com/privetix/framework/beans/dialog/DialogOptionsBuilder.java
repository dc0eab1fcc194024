/*
 * Defines a chained options builder for a dialog. Each setter returns the same builder type, so
 * calls can be strung together before build(). build() returns only a DialogDismissListener, so
 * the caller keeps no handle beyond dismiss().
 */
package com.privetix.framework.beans.dialog;

import android.graphics.drawable.Drawable;

import com.privetix.framework.beans.dialog.listener.DialogCallback;
import com.privetix.framework.beans.dialog.listener.DialogDismissListener;

public interface DialogOptionsBuilder {
    
    DialogOptionsBuilder setCancelable(boolean cancelable);
    
    /**
     * Registers the DialogCallback whose onShow, onDismiss and onCancel hooks fire on those
     * events.
     */
    DialogOptionsBuilder setCallback(DialogCallback callback);

    DialogOptionsBuilder setModal(boolean isModal);
    
    DialogOptionsBuilder setTag(String tag);
    
    DialogOptionsBuilder setAnimation(int styleRes);
    
    DialogOptionsBuilder setDuration(int duration);
    
    DialogOptionsBuilder setWidth(int width);
    
    DialogOptionsBuilder setHeight(int height);
    
    DialogOptionsBuilder setGravity(int gravity);
    
    DialogOptionsBuilder setBackground(Drawable drawable);
    
    DialogOptionsBuilder setStyle(int style);
    
    DialogOptionsBuilder setIcon(int icon);
    
    DialogOptionsBuilder setTitle(String title);
    
    DialogOptionsBuilder setMessage(String text);
    
    DialogOptionsBuilder setButtonText(String text);
    
    DialogOptionsBuilder setCaption(String caption);
    
    DialogOptionsBuilder setTitleRes(int textRes);
    
    DialogOptionsBuilder setMessageRes(int textRes);
    
    DialogOptionsBuilder setLayoutRes(int layoutRes);
    
    /**
     * Ends the chain; the returned handle offers nothing but dismiss().
     */
    DialogDismissListener build();
}
