package com.privetix.framework.beans.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogInterceptor;

/**
 * Chained builder: every setter returns the builder, and build() yields a DialogHost with show()
 * and dismiss().
 */
public interface DialogBuilder {

    DialogBuilder setModal(boolean isModal);

    /**
     * set a tag of DialogBuilder
     *
     * @param tag the view tag
     * @return the DialogBuilder instance.
     */
    DialogBuilder setTag(String tag);

    /**
     * Takes a style resource id.
     */
    DialogBuilder setAnimation(int styleRes);

    DialogBuilder setDuration(int duration);

    /**
     * set the width of view
     *
     * @param width the value
     * @return the DialogBuilder instance.
     */
    DialogBuilder setWidth(int width);

    /**
     * set the height of view
     *
     * @param height the value
     * @return the DialogBuilder instance.
     */
    DialogBuilder setHeight(int height);

    /**
     * set the color of content view
     *
     * @param r the red channel
     * @param g the green channel
     * @param b the blue channel
     * @return the DialogBuilder instance.
     */
    DialogBuilder setColor(int r, int g, int b);

    /**
     * set desired gravity.
     *
     * @param gravity gravity
     * @return the DialogBuilder instance.
     */
    DialogBuilder setGravity(int gravity);

    /**
     * add the margin size to content view
     *
     * @param left   the margin of left
     * @param top    the margin of top
     * @param right  the margin of right
     * @return the DialogBuilder instance.
     */
    DialogBuilder setMargins(int left, int top, int right);

    /**
     * All three are booleans, in the order isFocusable, outsideTouchable, isOverlapScreen, so
     * swapped arguments still compile. outsideTouchable is also taken by setOutsideTouchable.
     */
    DialogBuilder setFlags(boolean isFocusable, boolean outsideTouchable, boolean isOverlapScreen);

    /**
     * set a drawable to background view
     */
    DialogBuilder setBackground(Drawable drawable);

    DialogBuilder setCancelable(boolean cancelable);

    DialogBuilder setOutsideTouchable(boolean outsideTouchable);

    /**
     * set the style of body view
     *
     * @param style the style resource id
     * @return the DialogBuilder instance
     */
    DialogBuilder setStyle(int style);

    /**
     * set the icon of title
     */
    DialogBuilder setIcon(int icon);

    /**
     * set the text of title
     */
    DialogBuilder setTitle(String title);

    /**
     * set a text to dialog
     */
    DialogBuilder setMessage(String text);

    /**
     * set a string of button
     */
    DialogBuilder setButtonText(String text);


    /**
     * @see #setTitle(String)
     */
    DialogBuilder setTitleRes(int textRes);

    /**
     * @see #setMessage(String)
     */
    DialogBuilder setMessageRes(int textRes);

    /**
     * Takes a layout resource id, not a View.
     */
    DialogBuilder setLayoutRes(int layoutRes);

    /**
     * set anchor view where the dialog to show with x,y offset
     */
    DialogBuilder setAnchor(View v, int offsetX, int offsetY);

    /**
     * set a view where the dialog to show with x,y offset
     */
    DialogBuilder setPosition(View v, int offsetX, int offsetY);

    /**
     * DialogListenerAdapter lets yes and no close the dialog and ignores cancel. Extend it to
     * override just one button.
     */
    DialogBuilder setInterceptor(DialogInterceptor interceptor);

    DialogBuilder setCaption(String caption);

    /**
     * Returns a DialogHost, unlike DialogOptionsBuilder.build(), which returns only a
     * DialogDismissListener.
     */
    DialogHost build();
}
