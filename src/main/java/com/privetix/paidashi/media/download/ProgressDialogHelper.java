/*
 * Wraps a horizontal ProgressDialog for downloads, showing the app icon, a fixed title and a
 * negative button. Clicking that button goes through CancelClickListener to whatever
 * CancelListener was set; DownloadTask sets a CancelForwarder before calling show.
 */
package com.privetix.paidashi.media.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.privetix.framework.utils.Reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProgressDialogHelper {
    private ProgressDialog dialog;

    /**
     * Package-private so CancelClickListener can read it at click time; while it is null, a click
     * does nothing.
     */
    CancelListener cancelListener;

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }

    public ProgressDialogHelper(Context context) {
        dialog = new ProgressDialog(context);
        try {
            // If the package name is not found, only the icon is lost and the dialog is still
            // built.
            Drawable icon = context.getPackageManager().getApplicationIcon(context.getPackageName());
            if (icon != null) {
                dialog.setIcon(icon);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        dialog.setTitle("下载中...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new CancelClickListener(this));
        dialog.setProgress(0);
        dialog.setCancelable(true);
        try {
            // setProgressNumberFormat is reached by reflection, and if that fails the dialog keeps
            // its default number text. The format shows progress and max as kilobytes, matching
            // the KB values DownloadTask passes.
            Method method = Reflection.getMethod(dialog.getClass(), "setProgressNumberFormat",
                    String.class);
            method.setAccessible(true);
            method.invoke(dialog, new Object[]{"%1d/%2d KB"});
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void setProgress(int progress) {
        dialog.setProgress(progress);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setMax(int max) {
        dialog.setMax(max);
    }

    public static interface CancelListener {
        public void onCancel(boolean paramBoolean);

    }
}
