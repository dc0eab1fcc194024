/*
 * DialogBuilderImpl collects a confirm dialog's texts, colours, flags and callback through chained
 * setters, with the page class, context and activity supplied by injection. build() copies every
 * option into a new DialogBuilder and then resets the setter state to defaults, so one injected
 * builder can produce several independent dialogs. Calling dismiss() on the built object packs the
 * texts into a Bundle and launches the page through PageLauncher. The page's results come back
 * through a ButtonResultListener that calls the stored DialogCallback.
 */
package com.privetix.framework.beans.confirm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;

import com.privetix.framework.beans.dialog.DialogOptionsBuilder;
import com.privetix.framework.beans.dialog.module.DialogQualifiers;
import com.privetix.framework.beans.dialog.listener.DialogCallback;
import com.privetix.framework.beans.dialog.listener.DialogDismissListener;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.tools.page.PageLauncher;

import javax.inject.Inject;

/**
 * Holds the settings of one dialog; DialogBuilderImpl.build() creates it and writes its private
 * fields directly.
 */
public class DialogBuilder implements DialogDismissListener {
    private Class<? extends ConfirmDialogActivity> dialogClass;
    /**
     * Package-private so ButtonResultListener can read it when a result arrives, not when the
     * listener object is created.
     */
    DialogCallback listener;
    private Activity activity;
    private Context context;
    private String title, message, yesText, noText, cancelText;
    private boolean cancelable = false;
    private boolean dismissOnTouchOutside = false;
    private int gravity = Gravity.CENTER;
    private Drawable icon;
    /**
     * -1 marks no resource; dismiss() only uses it when it is greater than 0.
     */
    private int iconResId = -1;
    private int backgroundColor = 0xB2000000;
    private int titleColor = Color.WHITE;
    private int messageColor = Color.WHITE;

    private DialogBuilder() {

    }

    private DialogBuilder(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    // Launches the dialog page with the collected texts and options.
    @Override
    public void dismiss() {
        // The launched page receives the keys yes, no, cancel, title and message; a text that was
        // never set is stored as a null entry.
        final Bundle args = new Bundle();
        args.putString("yes", yesText);
        args.putString("no", noText);
        args.putString("cancel", cancelText);
        args.putString("title", title);
        args.putString("message", message);
        // The listener gets this builder rather than the callback itself, so it reads whichever
        // listener the builder holds when the result is delivered.
        final ButtonResultListener result = new ButtonResultListener(this);
        // titleColor and messageColor are what reach PageLauncher's setWidth and setHeight;
        // DialogBuilderImpl.setWidth and setHeight store their values in those two fields.
        PageLauncher.Builder builder = PageLauncher.builder(activity, context)
                .setPageClass(dialogClass)
                .setArgs(args)
                .setCancelable(dismissOnTouchOutside)
                .setClickToDismiss(cancelable)
                .setListener(result)
                .setGravity(gravity)
                .setWidth(titleColor)
                .setHeight(messageColor);
        // Only one background source is applied, in the order drawable, resource id, colour. The
        // Impl setters clear the other two, so setIconResId(0) leaves icon null, iconResId 0 and
        // backgroundColor 0, and none of the branches runs.
        if (icon != null) {
            builder.setBackgroundDrawable(icon);
        } else if (iconResId > 0) {
            builder.setBackgroundResource(iconResId);
        } else if (backgroundColor != 0) {
            builder.setBackgroundColor(backgroundColor);
        }
        builder.build().provide();
    }

    /**
     * Reusable option collector: the three injected fields survive build(), while every other
     * field returns to its default.
     */
    public static class DialogBuilderImpl implements DialogOptionsBuilder {
        @Inject
        @DialogQualifiers.ClassQualifier
        Class dialogClass;
        @Inject
        @QualifierPackageContext.packageContext
        Context context;
        @Inject
        Activity activity;
        private String title, message, yesText, noText, cancelText;
        private DialogCallback listener;
        private boolean cancelable = false;
        private boolean dismissOnTouchOutside = false;
        private int gravity = Gravity.CENTER;
        private Drawable icon;
        private int iconResId = -1;
        private int backgroundColor = 0xB2000000;
        private int titleColor = Color.WHITE;
        private int messageColor = Color.WHITE;

        /**
         * Each call yields a fresh DialogBuilder that shares the injected activity, context and
         * page class. Because reset() runs afterwards, options set before one build() do not carry
         * into the next.
         */
        @Override
        public DialogBuilder build() {
            final DialogBuilder result = new DialogBuilder(activity, context);
            result.title = title;
            result.message = message;
            result.yesText = yesText;
            result.noText = noText;
            result.cancelText = cancelText;
            result.listener = listener;
            result.dialogClass = dialogClass;
            result.dismissOnTouchOutside = dismissOnTouchOutside;
            result.cancelable = cancelable;
            result.gravity = gravity;
            result.icon = icon;
            result.iconResId = iconResId;
            result.backgroundColor = backgroundColor;
            result.titleColor = titleColor;
            result.messageColor = messageColor;
            reset();
            return result;
        }

        /**
         * Setting a drawable zeroes backgroundColor and unsets iconResId, so dismiss() picks the
         * drawable.
         */
        public DialogBuilderImpl setIcon(Drawable icon) {
            this.iconResId = -1;
            this.icon = icon;
            this.backgroundColor = 0;
            return this;
        }

        /**
         * A positive id wins in dismiss() because icon is cleared; an id of 0 or less leaves no
         * background at all, since backgroundColor is also zeroed.
         */
        public DialogBuilderImpl setIconResId(int iconResId) {
            this.iconResId = iconResId;
            this.icon = null;
            this.backgroundColor = 0;
            return this;
        }

        /**
         * Passing 0 here also leaves no background, because dismiss() skips a zero colour.
         */
        public DialogBuilderImpl setBackgroundColor(int backgroundColor) {
            this.iconResId = -1;
            this.icon = null;
            this.backgroundColor = backgroundColor;
            return this;
        }

        public DialogBuilderImpl setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public DialogBuilderImpl setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public DialogBuilderImpl setListener(DialogCallback listener) {
            this.listener = listener;
            return this;
        }

        public DialogBuilderImpl setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilderImpl setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public DialogBuilderImpl setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogBuilderImpl setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the string through the injected activity, so injection must happen first; an id
         * of 0 or less leaves the current title unchanged rather than clearing it.
         */
        public DialogBuilderImpl setTitleRes(int titleRes) {
            if (titleRes > 0) {
                this.title = activity.getResources().getString(titleRes);
            }
            return this;
        }

        public DialogBuilderImpl setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogBuilderImpl setMessageRes(int messageRes) {
            if (messageRes > 0) {
                this.message = activity.getResources().getString(messageRes);
            }
            return this;
        }

        public DialogBuilderImpl setYesText(String yesText) {
            this.yesText = yesText;
            return this;
        }

        public DialogBuilderImpl setYesTextRes(int yesTextRes) {
            if (yesTextRes > 0) {
                this.yesText = activity.getResources().getString(yesTextRes);
            }
            return this;
        }

        public DialogBuilderImpl setNoText(String noText) {
            this.noText = noText;
            return this;
        }

        public DialogBuilderImpl setNoTextRes(int noTextRes) {
            if (noTextRes > 0) {
                this.noText = activity.getResources().getString(noTextRes);
            }
            return this;
        }

        public DialogBuilderImpl setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public DialogBuilderImpl setCancelTextRes(int cancelTextRes) {
            if (cancelTextRes > 0) {
                this.cancelText = activity.getResources().getString(cancelTextRes);
            }
            return this;
        }

        /**
         * Restores the same defaults as the field initialisers; dialogClass, context and activity
         * keep their injected values.
         */
        private void reset() {
            title = null;
            message = null;
            yesText = null;
            noText = null;
            cancelText = null;
            listener = null;
            cancelable = false;
            dismissOnTouchOutside = false;
            gravity = Gravity.CENTER;
            icon = null;
            iconResId = -1;
            backgroundColor = 0xB2000000;
            titleColor = Color.WHITE;
            messageColor = Color.WHITE;
        }
    
        // The DialogOptionsBuilder names of the setters above.

        @Override
        public DialogBuilderImpl setCallback(DialogCallback callback) {
            setListener(callback);
            return this;
        }

        @Override
        public DialogBuilderImpl setModal(boolean isModal) {
            // The flag lands in dismissOnTouchOutside, which dismiss() passes to PageLauncher's
            // setCancelable.
            setDismissOnTouchOutside(isModal);
            return this;
        }

        @Override
        public DialogBuilderImpl setTag(String tag) {
            // The tag becomes yesText and is sent to the page under the "yes" key.
            setYesText(tag);
            return this;
        }

        @Override
        public DialogBuilderImpl setAnimation(int styleRes) {
            // The style id is resolved as a string resource into yesText; ids of 0 or less are
            // ignored.
            setYesTextRes(styleRes);
            return this;
        }

        @Override
        public DialogBuilderImpl setDuration(int duration) {
            // setNoTextRes ignores a duration of 0 or less, so noText stays as it was.
            setNoTextRes(duration);
            return this;
        }

        @Override
        public DialogBuilderImpl setWidth(int width) {
            // Stored in titleColor, which dismiss() hands to PageLauncher's setWidth.
            setTitleColor(width);
            return this;
        }

        @Override
        public DialogBuilderImpl setHeight(int height) {
            // Stored in messageColor, which dismiss() hands to PageLauncher's setHeight.
            setMessageColor(height);
            return this;
        }

        @Override
        public DialogBuilderImpl setBackground(Drawable drawable) {
            setIcon(drawable);
            return this;
        }

        @Override
        public DialogBuilderImpl setStyle(int style) {
            // The style value becomes the background colour and clears any drawable or resource
            // id.
            setBackgroundColor(style);
            return this;
        }

        @Override
        public DialogBuilderImpl setIcon(int icon) {
            setIconResId(icon);
            return this;
        }

        @Override
        public DialogBuilderImpl setButtonText(String text) {
            setNoText(text);
            return this;
        }

        @Override
        public DialogBuilderImpl setCaption(String caption) {
            setCancelText(caption);
            return this;
        }

        @Override
        public DialogBuilderImpl setLayoutRes(int layoutRes) {
            // A layout id of 0 or less is ignored; a positive one is resolved as a string into
            // cancelText.
            setCancelTextRes(layoutRes);
            return this;
        }
}
}
