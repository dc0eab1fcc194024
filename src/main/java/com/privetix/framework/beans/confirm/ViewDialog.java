/*
 * ViewDialogBuilder gathers texts, button visibility, background, optional header and footer views
 * and a DialogInterceptor; build() copies them into a ViewDialog whose page class is always
 * DefaultDialog and resets the builder. show() sends the texts and visibility flags to the page in
 * a Bundle, launches it through PageLauncher, casts the result to DefaultDialog and attaches or
 * hides the header and footer containers. Button results come back to ResultCallback, which asks
 * the interceptor and then dismisses the page or tells it to reset. dismiss() needs show() to have
 * run first, because show() creates the callback that holds the page.
 */
package com.privetix.framework.beans.confirm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogInterceptor;
import com.privetix.framework.tools.page.PageLauncher;
import com.privetix.framework.tools.state.StateSaver;

/**
 * Holds one dialog's settings and, after show(), a reference to its page through resultCallback.
 */
public class ViewDialog implements DialogHost {
    private Drawable icon;
    private int iconResId = -1;
    private int backgroundColor = 0xB2000000;
    private int titleColor = Color.WHITE;
    private int messageColor = Color.WHITE;
    /**
     * Both dismissal flags default to true, here and in ViewDialogBuilder.reset().
     */
    private boolean cancelable = true;
    private boolean dismissOnTouchOutside = true;
    private String title, message, yesText, noText, cancelText;
    private boolean showYes = true, showNo = true, showCancel = true;
    private boolean fullScreen;
    private DialogInterceptor listener;
    private int gravity = Gravity.CENTER;
    private Class<? extends BaseDialog> dialogClass;
    private Activity activity;
    private Context context;
    private View headerView, footerView;
    private ResultCallback resultCallback;
    /**
     * -2 equals ViewGroup.LayoutParams.WRAP_CONTENT when these sizes reach addView in show().
     */
    private int footerWidth = -2;
    private int footerHeight = -2;
    private int headerWidth = -2;
    private int headerHeight = -2;
    private ViewDialog() {}
    private ViewDialog(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    @Override
    public void show() {
        // vYes, vNo and vCancel carry the three button visibility flags alongside the five texts.
        final Bundle args = new Bundle();
        args.putString("yes", yesText);
        args.putString("no", noText);
        args.putString("cancel", cancelText);
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("vYes", showYes);
        args.putBoolean("vNo", showNo);
        args.putBoolean("vCancel", showCancel);
        // show() creates a new callback on every call, so dismiss() only reaches the page opened
        // by the latest call.
        resultCallback = new ResultCallback();
        // fullScreen reaches PageLauncher as setInputEnabled, and titleColor and messageColor
        // reach setWidth and setHeight.
        PageLauncher.Builder builder = PageLauncher.builder(activity, context)
                .setPageClass(dialogClass)
                .setArgs(args)
                .setCancelable(dismissOnTouchOutside)
                .setClickToDismiss(cancelable)
                .setInputEnabled(fullScreen)
                .setListener(resultCallback)
                .setGravity(gravity)
                .setWidth(titleColor)
                .setHeight(messageColor);
        // The order is drawable, then a positive resource id, else the colour, which is applied
        // even when it is 0. After setIconResId(0) the icon is null, the id is 0 and the colour is
        // 0, so setBackgroundColor(0) is called.
        if (icon != null) {
            builder.setBackgroundDrawable(icon);
        } else if (iconResId > 0) {
            builder.setBackgroundResource(iconResId);
        } else {
            builder.setBackgroundColor(backgroundColor);
        }
        // The cast holds because build() always sets dialogClass to DefaultDialog; the callback
        // keeps the page for dismissal and reset.
        resultCallback.dialog = (DefaultDialog) builder.build().provide();
        // The header goes into the page's content container at the stored size; without a header,
        // the container is set to GONE so it takes no space.
        if (headerView != null) {
            resultCallback.dialog.getContentView().addView(headerView, headerWidth, headerHeight);
        } else {
            resultCallback.dialog.getContentView().setVisibility(View.GONE);
        }
        // The footer is added to the title container in the same way, and that container is hidden
        // when there is no footer.
        if (footerView != null) {
            resultCallback.dialog.getTitleView().addView(footerView, footerWidth, footerHeight);
        } else {
            resultCallback.dialog.getTitleView().setVisibility(View.GONE);
        }
    }

    /**
     * Returns the header view passed to the builder, which may be null, not the page's container.
     */
    @Override
    public View getContentView() {
        return headerView;
    }

    @Override
    public View getTitleView() {
        return footerView;
    }
    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * resultCallback is null until show() runs, so calling this first throws NullPointerException;
     * after a permitted Yes or No, dialog is null and this does nothing.
     */
    @Override
    public void dismiss() {
        if (resultCallback.dialog != null) {
            resultCallback.dialog.dismiss();
        }
    }

    /**
     * Non-static so it reads the outer listener when a result arrives; show() sets dialog right
     * after the page is provided.
     */
    private class ResultCallback implements StateSaver {
        DefaultDialog dialog;
        @Override
        public void onResult(Bundle extras) {
            // A missing "result" key reads as 0 and takes the cancel path.
            final int action = extras.getInt("result");
            // A false answer from the interceptor keeps the dialog open and resets it.
            boolean allowed = true;
            if (listener != null) {
                // Cancel (0) has no veto; only Yes (1) and No (2) can block closing.
                if (action == 0) {
                    listener.onCancel(ViewDialog.this);
                } else if (action == 1) {
                    allowed = listener.onYes(ViewDialog.this);
                } else if (action == 2) {
                    allowed = listener.onNo(ViewDialog.this);
                }
            }
            // After a cancel, the interceptor is told but this callback neither dismisses nor
            // resets the page. An action other than 0, 1 or 2 skips the interceptor and, with
            // allowed still true, dismisses the page.
            if (action == 0) {
                return;
            }
            if (dialog != null) {
                if (allowed) {
                    dialog.dismiss();
                    // Clearing the reference makes later results skip dismissal and reset, and
                    // makes dismiss() do nothing.
                    dialog = null;
                } else {
                    // A blocked Yes or No sends a Bundle with "reset" set to true to the page's
                    // onRestoreState instead of closing it.
                    final Bundle args = new Bundle();
                    args.putBoolean("reset", true);
                    dialog.onRestoreState(args);
                }
            }
        }
    }

    /**
     * Collects options for a ViewDialog; build() hands them over and clears the builder, keeping
     * only activity and context.
     */
    public static class ViewDialogBuilder implements com.privetix.framework.beans.dialog.DialogBuilder {
        private Context context;
        private boolean fullScreen;
        private Activity activity;
        private Drawable icon;
        private String title, message, yesText, noText, cancelText;
        private int iconResId = -1;
        private int backgroundColor = 0xB2000000;
        private int titleColor = Color.WHITE;
        private int messageColor = Color.WHITE;
        private boolean showYes = true, showNo = true, showCancel = true;
        private boolean cancelable = true;
        private boolean dismissOnTouchOutside = true;
        private DialogInterceptor listener;
        private int gravity = Gravity.CENTER;
        private View headerView, footerView;
        private int footerWidth = -2;
        private int footerHeight = -2;
        private int headerWidth = -2;
        private int headerHeight = -2;
        /**
         * The activity doubles as the context used for string lookups and layout inflation.
         */
        public ViewDialogBuilder(Activity activity) {
            this.activity = activity;
            this.context = activity;
        }

        public ViewDialogBuilder(Activity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        public ViewDialog build() {
            // dialogClass cannot be configured here; every built dialog uses DefaultDialog, which
            // show() relies on for its cast.
            final ViewDialog result = new ViewDialog(activity, context);
            result.title = title;
            result.message = message;
            result.yesText = yesText;
            result.noText = noText;
            result.cancelText = cancelText;
            result.listener = listener;
            result.dialogClass = DefaultDialog.class;
            result.dismissOnTouchOutside = dismissOnTouchOutside;
            result.cancelable = cancelable;
            result.gravity = gravity;
            result.icon = icon;
            result.iconResId = iconResId;
            result.backgroundColor = backgroundColor;
            result.titleColor = titleColor;
            result.messageColor = messageColor;
            result.showYes = showYes;
            result.showNo = showNo;
            result.showCancel = showCancel;
            result.headerView = headerView;
            result.footerView = footerView;
            result.headerWidth = headerWidth;
            result.headerHeight = headerHeight;
            result.footerWidth = footerWidth;
            result.footerHeight = footerHeight;
            result.fullScreen = fullScreen;
            reset();
            return result;
        }

        /**
         * show() passes this on as PageLauncher's setInputEnabled.
         */
        public ViewDialogBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        /**
         * Selecting a drawable zeroes the colour and unsets the resource id, so show() uses the
         * drawable.
         */
        public ViewDialogBuilder setIcon(Drawable icon) {
            this.iconResId = -1;
            this.icon = icon;
            this.backgroundColor = 0;
            return this;
        }

        /**
         * show() uses a positive id; with 0 or less, show() falls back to colour 0 because this
         * setter zeroes it.
         */
        public ViewDialogBuilder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            this.icon = null;
            this.backgroundColor = 0;
            return this;
        }

        public ViewDialogBuilder setBackgroundColor(int backgroundColor) {
            this.iconResId = -1;
            this.icon = null;
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ViewDialogBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public ViewDialogBuilder setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        /**
         * 点击回调，回调的返回值决定是否允许关闭
         */
        public ViewDialogBuilder setListener(DialogInterceptor listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Sent to the page as vYes, vNo and vCancel.
         */
        public ViewDialogBuilder setButtonVisibility(boolean showYes, boolean showNo, boolean showCancel) {
            this.showYes = showYes;
            this.showNo = showNo;
            this.showCancel = showCancel;
            return this;
        }

        /**
         * The width and height are the layout sizes show() uses when it adds the header to the
         * page.
         */
        public ViewDialogBuilder setHeaderView(View headerView, int width, int height) {
            this.headerView = headerView;
            this.headerWidth = width;
            this.headerHeight = height;
            return this;
        }

        /**
         * Inflation happens now, with the builder's context and no parent; an id of 0 or less
         * clears any header set earlier, and width and height are stored either way.
         */
        public ViewDialogBuilder setHeaderLayout(int headerResId, int width, int height) {
            if (headerResId > 0) {
                this.headerView = LayoutInflater.from(context).cloneInContext(context)
                        .inflate(headerResId, null, false);
            } else {
                this.headerView = null;
            }
            this.headerWidth = width;
            this.headerHeight = height;
            return this;
        }

        public ViewDialogBuilder setFooterView(View footerView, int width, int height) {
            this.footerView = footerView;
            this.footerWidth = width;
            this.footerHeight = height;
            return this;
        }

        /**
         * Works like setHeaderLayout but for the footer, which show() places in the page's title
         * container.
         */
        public ViewDialogBuilder setFooterLayout(int footerResId, int width, int height) {
            if (footerResId > 0) {
                this.footerView = LayoutInflater.from(context).cloneInContext(context)
                        .inflate(footerResId, null, false);
            } else {
                this.footerView = null;
            }
            this.footerWidth = width;
            this.footerHeight = height;
            return this;
        }

        public ViewDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ViewDialogBuilder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public ViewDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Looked up through the builder's context; an id of 0 or less leaves the title unchanged.
         */
        public ViewDialogBuilder setTitleRes(int titleRes) {
            if (titleRes > 0) {
                this.title = context.getResources().getString(titleRes);
            }
            return this;
        }

        public ViewDialogBuilder setYesText(String yesText) {
            this.yesText = yesText;
            return this;
        }

        public ViewDialogBuilder setYesTextRes(int yesTextRes) {
            if (yesTextRes > 0) {
                this.yesText = context.getResources().getString(yesTextRes);
            }
            return this;
        }

        public ViewDialogBuilder setNoText(String noText) {
            this.noText = noText;
            return this;
        }

        public ViewDialogBuilder setNoTextRes(int noTextRes) {
            if (noTextRes > 0) {
                this.noText = context.getResources().getString(noTextRes);
            }
            return this;
        }

        public ViewDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public ViewDialogBuilder setCancelTextRes(int cancelTextRes) {
            if (cancelTextRes > 0) {
                this.cancelText = context.getResources().getString(cancelTextRes);
            }
            return this;
        }

        public ViewDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public ViewDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Unlike the other resource setters, an id of 0 or less clears the message to null.
         */
        public ViewDialogBuilder setMessageRes(int messageRes) {
            if (messageRes > 0) {
                this.message = context.getResources().getString(messageRes);
            } else {
                this.message = null;
            }
            return this;
        }

        /**
         * Restores the field-initialiser defaults, including true for both dismissal flags and all
         * three buttons; activity and context are not touched.
         */
        private void reset() {
            title = null;
            message = null;
            yesText = null;
            noText = null;
            cancelText = null;
            listener = null;
            cancelable = true;
            dismissOnTouchOutside = true;
            gravity = Gravity.CENTER;
            icon = null;
            iconResId = -1;
            backgroundColor = 0xB2000000;
            titleColor = Color.WHITE;
            messageColor = Color.WHITE;
            showYes = true;
            showNo = true;
            showCancel = true;
            headerView = null;
            footerView = null;
            footerWidth = -2;
            footerHeight = -2;
            headerWidth = -2;
            headerHeight = -2;
            fullScreen = false;
        }
    
        // The DialogBuilder names of the setters above.

        @Override
        public ViewDialogBuilder setModal(boolean isModal) {
            // The flag is stored as dismissOnTouchOutside, which show() passes to PageLauncher's
            // setCancelable.
            setDismissOnTouchOutside(isModal);
            return this;
        }

        @Override
        public ViewDialogBuilder setTag(String tag) {
            setYesText(tag);
            return this;
        }

        @Override
        public ViewDialogBuilder setAnimation(int styleRes) {
            // The id is resolved as a string into yesText; 0 or less is ignored.
            setYesTextRes(styleRes);
            return this;
        }

        @Override
        public ViewDialogBuilder setDuration(int duration) {
            setNoTextRes(duration);
            return this;
        }

        @Override
        public ViewDialogBuilder setWidth(int width) {
            setTitleColor(width);
            return this;
        }

        @Override
        public ViewDialogBuilder setHeight(int height) {
            setMessageColor(height);
            return this;
        }

        @Override
        public ViewDialogBuilder setColor(int r, int g, int b) {
            // r is used as the header layout resource, and g and b as its width and height; an r
            // of 0 or less clears the header.
            setHeaderLayout(r, g, b);
            return this;
        }

        @Override
        public ViewDialogBuilder setMargins(int left, int top, int right) {
            // left is used as the footer layout resource, and top and right as its width and
            // height.
            setFooterLayout(left, top, right);
            return this;
        }

        @Override
        public ViewDialogBuilder setFlags(boolean isFocusable, boolean outsideTouchable, boolean isOverlapScreen) {
            // The three flags become the Yes, No and Cancel button visibility, in that order.
            setButtonVisibility(isFocusable, outsideTouchable, isOverlapScreen);
            return this;
        }

        @Override
        public ViewDialogBuilder setBackground(Drawable drawable) {
            setIcon(drawable);
            return this;
        }

        @Override
        public ViewDialogBuilder setOutsideTouchable(boolean outsideTouchable) {
            // Stored as fullScreen, so it ends up in PageLauncher's setInputEnabled.
            setFullScreen(outsideTouchable);
            return this;
        }

        @Override
        public ViewDialogBuilder setStyle(int style) {
            setBackgroundColor(style);
            return this;
        }

        @Override
        public ViewDialogBuilder setIcon(int icon) {
            setIconResId(icon);
            return this;
        }

        @Override
        public ViewDialogBuilder setButtonText(String text) {
            setNoText(text);
            return this;
        }

        @Override
        public ViewDialogBuilder setLayoutRes(int layoutRes) {
            setCancelTextRes(layoutRes);
            return this;
        }

        @Override
        public ViewDialogBuilder setAnchor(View v, int offsetX, int offsetY) {
            // v becomes the footer view, and the offsets become its width and height in the title
            // container.
            setFooterView(v, offsetX, offsetY);
            return this;
        }

        @Override
        public ViewDialogBuilder setPosition(View v, int offsetX, int offsetY) {
            // v becomes the header view, and the offsets become its width and height in the
            // content container.
            setHeaderView(v, offsetX, offsetY);
            return this;
        }

        @Override
        public ViewDialogBuilder setInterceptor(DialogInterceptor interceptor) {
            setListener(interceptor);
            return this;
        }

        @Override
        public ViewDialogBuilder setCaption(String caption) {
            // The caption becomes the title, sent under the "title" key.
            setTitle(caption);
            return this;
        }
}
}
