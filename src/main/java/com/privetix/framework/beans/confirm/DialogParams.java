package com.privetix.framework.beans.confirm;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;

import com.privetix.framework.beans.dialog.DialogOptionsBuilder;
import com.privetix.framework.beans.dialog.listener.DialogCallback;
import com.privetix.framework.beans.dialog.listener.DialogDismissListener;
import com.privetix.framework.beans.dialog.module.DialogQualifiers;
import com.privetix.framework.tools.page.PageLauncher;

import javax.inject.Inject;

/**
 * Holds one confirm dialog's settings and launches it. DialogBuilder collects texts, cancel flags,
 * gravity, a background and two ints. Its create copies them into a new DialogParams and resets
 * the builder; activity and dialogClass come from injection. Calling dismiss on the result packs
 * the five texts into a Bundle and starts viewClass through PageLauncher. The ResultCallback
 * passed to the launcher turns the page's result code into a DialogCallback call. The
 * DialogOptionsBuilder methods at the end of the builder forward to the named setters.
 */
public class DialogParams implements DialogDismissListener {
    private String yesText;
    private boolean cancelable = true;
    private boolean outsideCancelable = true;
    private String messageText;
    private String titleText;
    private String noText;
    private String cancelText;
    private Activity activity;
    private Drawable icon;
    /**
     * -1 means no background resource; dismiss uses only values above zero.
     */
    private int iconRes = -1;
    /**
     * Used as the background colour when neither a drawable nor a resource id applies; zero means
     * no colour.
     */
    private int iconColor = 0xb2000000;
    /**
     * Passed on unchanged by dismiss: textColor as the launcher height and titleColor as the
     * width.
     */
    private int textColor = -1;
    private int titleColor = -1;
    /**
     * Package-private so ResultCallback can read it when the page's result arrives.
     */
    DialogCallback callback;
    private int gravity = Gravity.CENTER;
    /**
     * The page class the launcher starts, copied from the builder's injected dialogClass.
     */
    private Class<? extends ConfirmDialogActivity> viewClass;

    private DialogParams() {

    }

    private DialogParams(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        // Only the five texts go into the arguments, under the keys BaseDialog.onAttach reads; a
        // null text is stored as null.
        Bundle args = new Bundle();
        args.putString("yes", yesText);
        args.putString("no", noText);
        args.putString("cancel", cancelText);
        args.putString("title", titleText);
        args.putString("message", messageText);
        // outsideCancelable goes to setCancelable and cancelable to setClickToDismiss. Each call
        // binds a new ResultCallback to this object.
        PageLauncher.Builder launcher =
                PageLauncher.builder(activity).setPageClass(viewClass).setArgs(args)
                        .setCancelable(outsideCancelable).setClickToDismiss(cancelable)
                        .setListener(new ResultCallback(this)).setGravity(gravity).setWidth(titleColor)
                        .setHeight(textColor);
        // Background precedence is the drawable, then a resource id above zero, then a non-zero
        // colour, else none. For example, setIconResource(0) leaves icon null, iconRes 0 and
        // iconColor 0, so no background call is made.
        if (null != icon) {
            launcher.setBackgroundDrawable(icon);
        } else if (iconRes > 0) {
            launcher.setBackgroundResource(iconRes);
        } else if (iconColor != 0) {
            launcher.setBackgroundColor(iconColor);
        }
        launcher.build().provide();
    }

    /**
     * Builder whose setters all return this for chaining. activity must be injected before a
     * resource setter gets a positive id, since those setters call activity.getResources().
     */
    public static class DialogBuilder implements DialogOptionsBuilder {
        private String yesText;
        @Inject
        Activity activity;
        private boolean cancelable = true;
        private boolean outsideCancelable = true;
        private String messageText;
        private String titleText;
        private String noText;
        private String cancelText;
        private DialogCallback callback;
        private Drawable icon;
        private int iconRes = -1;
        private int iconColor = 0xb2000000;
        private int textColor = -1;
        private int titleColor = -1;
        private int gravity = Gravity.CENTER;
        /**
         * Filled from the binding that carries ClassQualifier; create copies it into viewClass.
         */
        @DialogQualifiers.ClassQualifier
        @Inject Class dialogClass;

        @Inject
        public DialogBuilder() {

        }

        /**
         * Copies every setting and then resets, so a second create with no new setter calls gets
         * the defaults: null texts, no callback, both cancel flags true and centred gravity.
         */
        public DialogParams create() {
            DialogParams dialog = new DialogParams(activity);
            dialog.titleText = this.titleText;
            dialog.messageText = this.messageText;
            dialog.yesText = this.yesText;
            dialog.noText = this.noText;
            dialog.cancelText = this.cancelText;
            dialog.callback = this.callback;
            dialog.viewClass = dialogClass;
            dialog.outsideCancelable = outsideCancelable;
            dialog.cancelable = cancelable;
            dialog.gravity = gravity;
            dialog.icon = icon;
            dialog.iconRes = iconRes;
            dialog.iconColor = iconColor;
            dialog.textColor = textColor;
            dialog.titleColor = titleColor;
            // reset leaves activity and dialogClass in place, so the same builder can create more
            // dialogs for the same activity.
            reset();
            return dialog;
        }

        @Override
        public DialogDismissListener build() {
            return create();
        }

        /**
         * Show a Title on the top of dialog.
         * 
         * @param title
         */
        public DialogBuilder setTitle2(String title) {
            this.titleText = title;
            return this;
        }

        /**
         * Ids of zero or less are ignored and the earlier text is kept. A positive id is resolved
         * to a string once, here; the other resource setters work the same way.
         */
        public DialogBuilder setTitleResource(int redId) {
            if (redId > 0) {
                this.titleText = activity.getResources().getString(redId);
            }
            return this;
        }

        public DialogBuilder setMessageText(String message) {
            this.messageText = message;
            return this;
        }

        public DialogBuilder setMessageResource(int content) {
            if (content > 0) {
                this.messageText = activity.getResources().getString(content);
            }
            return this;
        }

        public DialogBuilder setYesButtonText(String label) {
            this.yesText = label;
            return this;
        }

        public DialogBuilder setYesButtonResource(int label) {
            if (label > 0) {
                this.yesText = activity.getResources().getString(label);
            }
            return this;
        }

        public DialogBuilder setNoButtonText(String label) {
            this.noText = label;
            return this;
        }

        public DialogBuilder setNoButtonResource(int label) {
            if (label > 0) {
                this.noText = activity.getResources().getString(label);
            }
            return this;
        }

        public DialogBuilder setCancelButtonText(String label) {
            this.cancelText = label;
            return this;
        }

        public DialogBuilder setCancelButtonResource(int label) {
            if (label > 0) {
                this.cancelText = activity.getResources().getString(label);
            }
            return this;
        }

        public DialogBuilder setResultCallback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public DialogBuilder setCancelableFlag(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setOutsideCancelableFlag(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public DialogBuilder setGravityValue(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * The three background setters exclude each other: each sets its own value and clears the
         * other two, so dismiss sees only the last one called.
         */
        public DialogBuilder setIconDrawable(Drawable icon) {
            this.iconRes = -1;
            this.icon = icon;
            this.iconColor = 0;
            return this;
        }

        public DialogBuilder setIconResource(int icon) {
            this.iconRes = icon;
            this.icon = null;
            this.iconColor = 0;
            return this;
        }

        public DialogBuilder setIconColorValue(int iconColor) {
            this.iconRes = -1;
            this.icon = null;
            this.iconColor = iconColor;
            return this;
        }

        public DialogBuilder setTextColorValue(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public DialogBuilder setTitleColorValue(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Clears the texts and callback and restores the cancel flags, gravity, icon and colour
         * defaults. activity and dialogClass are left as injected.
         */
        private void reset() {
            titleText = null;
            messageText = null;
            yesText = null;
            noText = null;
            cancelText = null;
            callback = null;
            cancelable = true;
            outsideCancelable = true;
            gravity = Gravity.CENTER;
            icon = null;
            iconRes = -1;
            iconColor = 0xb2000000;
            textColor = -1;
            titleColor = -1;
        }
    
        // The DialogOptionsBuilder names of the setters above.

        @Override
        public DialogBuilder setCancelable(boolean cancelable) {
            setCancelableFlag(cancelable);
            return this;
        }

        @Override
        public DialogBuilder setCallback(DialogCallback callback) {
            setResultCallback(callback);
            return this;
        }

        /**
         * Stores the flag as outsideCancelable, which dismiss passes to the launcher's
         * setCancelable.
         */
        @Override
        public DialogBuilder setModal(boolean isModal) {
            setOutsideCancelableFlag(isModal);
            return this;
        }

        /**
         * setTag sets the yes button text. setAnimation resolves its id as the yes text and
         * setDuration as the no text, both ignoring ids of zero or less.
         */
        @Override
        public DialogBuilder setTag(String tag) {
            setYesButtonText(tag);
            return this;
        }

        @Override
        public DialogBuilder setAnimation(int styleRes) {
            setYesButtonResource(styleRes);
            return this;
        }

        @Override
        public DialogBuilder setDuration(int duration) {
            setNoButtonResource(duration);
            return this;
        }

        /**
         * setWidth stores titleColor and setHeight stores textColor; dismiss passes these as the
         * launcher width and height.
         */
        @Override
        public DialogBuilder setWidth(int width) {
            setTitleColorValue(width);
            return this;
        }

        @Override
        public DialogBuilder setHeight(int height) {
            setTextColorValue(height);
            return this;
        }

        @Override
        public DialogBuilder setGravity(int gravity) {
            setGravityValue(gravity);
            return this;
        }

        /**
         * setBackground, setStyle and setIcon go to the drawable, colour and resource background
         * setters, so each clears the other two.
         */
        @Override
        public DialogBuilder setBackground(Drawable drawable) {
            setIconDrawable(drawable);
            return this;
        }

        @Override
        public DialogBuilder setStyle(int style) {
            setIconColorValue(style);
            return this;
        }

        @Override
        public DialogBuilder setIcon(int icon) {
            setIconResource(icon);
            return this;
        }

        /**
         * setTitle sets the cancel button text, setButtonText sets the no button text, and
         * setCaption sets the title.
         */
        @Override
        public DialogBuilder setTitle(String title) {
            setCancelButtonText(title);
            return this;
        }

        @Override
        public DialogBuilder setMessage(String text) {
            setMessageText(text);
            return this;
        }

        @Override
        public DialogBuilder setButtonText(String text) {
            setNoButtonText(text);
            return this;
        }

        @Override
        public DialogBuilder setCaption(String caption) {
            setTitle2(caption);
            return this;
        }

        @Override
        public DialogBuilder setTitleRes(int textRes) {
            setTitleResource(textRes);
            return this;
        }

        @Override
        public DialogBuilder setMessageRes(int textRes) {
            setMessageResource(textRes);
            return this;
        }

        /**
         * Resolves the id as the cancel button text and ignores ids of zero or less.
         */
        @Override
        public DialogBuilder setLayoutRes(int layoutRes) {
            setCancelButtonResource(layoutRes);
            return this;
        }
}

}
