package com.privetix.framework.beans.msgAlert.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.beans.msgAlert.interf.IViewAlert;
import com.privetix.framework.beans.msgAlert.interf.IViewAlertListener;

/**
 * An alert dialog of an activity: title, message, content view, foot view and the YES / NO /
 * CANCEL buttons. YES and NO close it when the listener answers true; CANCEL always closes it.
 */
public class ViewAlert implements IViewAlert {

    private final Activity activity;
    private final Dialog dialog;
    private final View viewContent;
    private final View viewFoot;
    private final IViewAlertListener listener;
    private boolean cancelReported;

    ViewAlert(final ViewAlertBuilder b) {
        this.activity = b.activity;
        this.viewContent = b.viewContent;
        this.viewFoot = b.viewFoot;
        this.listener = b.listener;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setGravity(b.gravity);
        if (b.title != null && b.title.length() > 0) {
            TextView title = new TextView(activity);
            title.setText(b.title);
            title.setTextSize(18);
            title.setGravity(b.gravity);
            root.addView(title);
        }
        if (b.message != null && b.message.length() > 0) {
            TextView message = new TextView(activity);
            message.setText(b.message);
            message.setGravity(b.gravity);
            message.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(message);
        }
        if (viewContent != null) {
            detach(viewContent);
            root.addView(viewContent, new LinearLayout.LayoutParams(b.contentWidth, b.contentHeight));
        }
        if (viewFoot != null) {
            detach(viewFoot);
            root.addView(viewFoot, new LinearLayout.LayoutParams(b.footWidth, b.footHeight));
        }
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        if (b.yesVisible) {
            buttons.addView(button(activity, b.yesText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || listener.onYes(ViewAlert.this)) {
                        close();
                    }
                }
            }));
        }
        if (b.noVisible) {
            buttons.addView(button(activity, b.noText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || listener.onNo(ViewAlert.this)) {
                        close();
                    }
                }
            }));
        }
        if (b.cancelVisible) {
            buttons.addView(button(activity, b.cancelText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            }));
        }
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        dialog.setContentView(root);
        dialog.setCancelable(b.hideByKeyBack);
        dialog.setCanceledOnTouchOutside(b.hideBySpace);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (!cancelReported && listener != null) {
                    cancelReported = true;
                    listener.onCancel(ViewAlert.this);
                }
            }
        });
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static Button button(Context context, String text, View.OnClickListener click) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(click);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void close() {
        hideSoftInput();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public View getViewContent() {
        return viewContent;
    }

    @Override
    public View getViewFoot() {
        return viewFoot;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void show() {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void hideSoftInput() {
        View focus = dialog.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    public static class ViewAlertBuilder implements IViewAlertBuilder {
        final Activity activity;
        String title;
        String message;
        View viewContent;
        int contentWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        View viewFoot;
        int footWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int footHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.CENTER;
        String yesText;
        String noText;
        String cancelText;
        boolean yesVisible = true;
        boolean noVisible;
        boolean cancelVisible;
        boolean hideByKeyBack = true;
        boolean hideBySpace = true;
        IViewAlertListener listener;

        public ViewAlertBuilder(Activity activity) {
            this.activity = activity;
            this.yesText = activity.getString(android.R.string.ok);
            this.noText = activity.getString(android.R.string.no);
            this.cancelText = activity.getString(android.R.string.cancel);
        }

        @Override
        public IViewAlertBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public IViewAlertBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public IViewAlertBuilder setViewContent(View view, int width, int height) {
            this.viewContent = view;
            this.contentWidth = width;
            this.contentHeight = height;
            return this;
        }

        @Override
        public IViewAlertBuilder setViewFoot(View view, int width, int height) {
            this.viewFoot = view;
            this.footWidth = width;
            this.footHeight = height;
            return this;
        }

        @Override
        public IViewAlertBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public IViewAlertBuilder setButtonYES(String text) {
            this.yesText = text;
            return this;
        }

        @Override
        public IViewAlertBuilder setButtonNO(String text) {
            this.noText = text;
            return this;
        }

        @Override
        public IViewAlertBuilder setButtonCANCEL(String text) {
            this.cancelText = text;
            return this;
        }

        @Override
        public IViewAlertBuilder setButtonsVisible(boolean yes, boolean no, boolean cancel) {
            this.yesVisible = yes;
            this.noVisible = no;
            this.cancelVisible = cancel;
            return this;
        }

        @Override
        public IViewAlertBuilder setHidenByKeyBack(boolean hide) {
            this.hideByKeyBack = hide;
            return this;
        }

        @Override
        public IViewAlertBuilder setHidenBySpace(boolean hide) {
            this.hideBySpace = hide;
            return this;
        }

        @Override
        public IViewAlertBuilder setListener(IViewAlertListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public com.privetix.framework.beans.msgAlert.interf.IViewAlert build() {
            return new ViewAlert(this);
        }
    }
}
