/*
 * Creates and shows a Page inside a CustomDialog on demand. builder() makes a fresh launcher and
 * returns an inner Builder whose setters write straight into that launcher's fields, so build()
 * returns the same object and later setter calls still change it. Each provide() call instantiates
 * a new Page and wires its StateSaver listener and a PageCancelBridge. It then builds and shows a
 * CustomDialog from the stored settings and calls the page's onAttach.
 */
package com.privetix.framework.tools.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.tools.state.StateProvider;
import com.privetix.framework.tools.state.StateSaver;

public class PageLauncher implements StateProvider {

    /**
     * Needs a no-argument constructor reachable by reflection; null makes provide return null.
     */
    private Class<? extends Page> pageClass;
    private StateSaver listener;
    private boolean clickToDismiss;
    private boolean cancelable;
    private int gravity;
    private int backgroundResId;
    private Drawable backgroundDrawable;
    private int backgroundColor;
    private int width;
    private int height;
    private boolean inputEnabled;
    private Bundle args;
    private Activity activity;
    private Context context;

    private PageLauncher() {
        clickToDismiss = false;
        cancelable = false;
        gravity = Gravity.CENTER;
        backgroundResId = -1;
        backgroundColor = CustomDialog.DEFAULT_BACKGROUND_COLOR;
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Unlike CustomDialog.Builder, keyboard input is allowed by default here.
        inputEnabled = true;
    }

    private PageLauncher(Activity activity, Context context) {
        this();
        this.activity = activity;
        this.context = context;
    }


    @Override
    public Page provide() {
        if (pageClass == null)
            return null;
        Page page;
        try {
            // newInstance needs an accessible no-argument constructor. Instantiation or access
            // failures are printed and give null before any dialog is built.
            page = pageClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
        // Set before createView and onAttach, so setResult already reaches the listener from those
        // calls.
        page.setListener(listener);
        PageCancelBridge bridge = new PageCancelBridge(this, page);
        // createView gets the launcher's context, which builder(activity) makes the activity
        // itself.
        CustomDialog.Builder builder = new CustomDialog.Builder()
                .setView(page.createView(context))
                .applyCancelable(cancelable)
                .applyClickToDismiss(clickToDismiss)
                .applyInputEnabled(inputEnabled)
                .applyCancelCallback(bridge)
                .applyGravity(gravity)
                .applyWidth(width)
                .applyHeight(height);
        // Forwards only the chosen background, in the same priority showDialog uses. For example,
        // setBackgroundResource(0) leaves id 0 and color 0, so applyBackgroundColor(0) gives a
        // transparent backdrop.
        if (backgroundDrawable != null)
            builder.applyBackgroundDrawable(backgroundDrawable);
        else if (backgroundResId > 0)
            builder.applyBackgroundResource(backgroundResId);
        else
            builder.applyBackgroundColor(backgroundColor);
        // The dialog is shown before onAttach, so the page's view is already on screen and dismiss
        // or hideKeyboard work from inside onAttach.
        page.setDialog(builder.build(activity, context).showDialog());

        page.onAttach(args, activity);

        return page;
    }

    public static Builder builder(Activity activity) {
        return builder(activity, activity);
    }

    public static Builder builder(Activity activity, Context context) {
        // Inner Builder bound to a new launcher, so each builder() call yields an independent
        // launcher.
        return new PageLauncher(activity, context).new Builder();
    }

    public class Builder {

        private Builder() {
        }

        /**
         * Returns the launcher these setters have been writing to, not a copy.
         */
        public PageLauncher build() {
            return PageLauncher.this;
        }

        public Builder setClickToDismiss(boolean clickToDismiss) {
            PageLauncher.this.clickToDismiss = clickToDismiss;
            return this;
        }

        public Builder setPageClass(Class<? extends Page> pageClass) {
            PageLauncher.this.pageClass = pageClass;
            return this;
        }

        public Builder setArgs(Bundle args) {
            PageLauncher.this.args = args;
            return this;
        }

        public Builder setListener(StateSaver listener) {
            PageLauncher.this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            PageLauncher.this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            PageLauncher.this.gravity = gravity;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable drawable) {
            // Same exclusion as CustomDialog.Builder: setting one background clears the other two,
            // with color 0 as the transparent fallback.
            PageLauncher.this.backgroundResId = -1;
            PageLauncher.this.backgroundDrawable = drawable;
            PageLauncher.this.backgroundColor = 0;
            return this;
        }

        public Builder setBackgroundResource(int resId) {
            PageLauncher.this.backgroundResId = resId;
            PageLauncher.this.backgroundDrawable = null;
            PageLauncher.this.backgroundColor = 0;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            PageLauncher.this.backgroundColor = color;
            PageLauncher.this.backgroundDrawable = null;
            PageLauncher.this.backgroundResId = -1;
            return this;
        }

        public Builder setWidth(int width) {
            PageLauncher.this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            PageLauncher.this.height = height;
            return this;
        }

        public Builder setInputEnabled(boolean inputEnabled) {
            PageLauncher.this.inputEnabled = inputEnabled;
            return this;
        }

    }

}
