/*
 * Receives broadcasts that carry a "type" string extra and turns each recognized command code into
 * one call on a callback. A caller sets the callback with setNotificationEventCallBack and calls
 * registerReceiver with a context and filter. The inner receiver reads the callback field on every
 * delivery, so the callback can be set or replaced before or after registration. The registered
 * flag makes repeated register or unregister calls do nothing, and unregisterReceiver uses the
 * context saved at registration.
 */
package com.privetix.protocol.paidashi.eventReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.privetix.protocol.paidashi.data.NotificationCommandCode;

/**
 * description：通知栏事件接收器，用于接收通知栏发送过来的指令
 */
public class NotificationEventReceiver {

    /**
     * Each method is called for exactly one NotificationCommandCode value in onReceive.
     */
    public interface INotificationEventCallBack {
        void onStartRecord();

        void onStopRecord();

        void onResumeRecord();

        void onPauseRecord();

        void onCapture();

        void onNavigateToWork();

        void showPIP();

        void hidePIP();

        void onShakeToggle();
    }

    /**
     * This action is not added to any filter here, so the IntentFilter passed to registerReceiver
     * decides which broadcasts arrive.
     */
    public static final String ACTION_INTENT = "com.privetix.paidashi.notification.controler";

    private PriBroadcastReceiver mReceiver;

    private Context mContext;

    private String TAG = "--NotificationEventReceiver";

    private IntentFilter mIntentFilter;

    private INotificationEventCallBack mNotificationEventCallBack;

    /**
     * True from a registerReceiver call until the matching unregisterReceiver; both methods check
     * it before touching the context.
     */
    private boolean registered = false;

    public boolean isRegistered() {
        return registered;
    }

    public NotificationEventReceiver() {
    }

    /**
     * While already registered, a second call ignores the new context and filter and returns the
     * existing receiver. The receiver instance is created once and reused across register and
     * unregister cycles.
     */
    public BroadcastReceiver registerReceiver(Context context, IntentFilter intentFilter) {
        if (!registered) {
            this.mContext = context;
            mIntentFilter = intentFilter;
            if (mReceiver == null) {
                mReceiver = new PriBroadcastReceiver();
            }
            // From API 33 on, the receiver is registered as not exported, so broadcasts from other
            // apps are not delivered to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(mReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mReceiver, mIntentFilter);
            }
            registered = true;
        }
        return mReceiver;
    }

    public void unregisterReceiver() {
        if (registered) {
            // Unregisters through the context stored at registration, not one supplied by the
            // caller.
            mContext.unregisterReceiver(mReceiver);
            registered = false;
        }
    }

    private class PriBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before a callback is set are dropped without reading their
            // extras.
            if (mNotificationEventCallBack != null) {
                Bundle bundle = intent.getExtras();
                String type = bundle.getString("type");
                Log.d("TAG", "PriBroadcastReceiver:" + type);
                // The constant is compared first, so a missing "type" (null) matches no branch,
                // and unknown codes are ignored the same way.
                if (NotificationCommandCode.START.equals(type)) {
                    mNotificationEventCallBack.onStartRecord();
                } else if (NotificationCommandCode.STOP.equals(type)) {
                    mNotificationEventCallBack.onStopRecord();
                } else if (NotificationCommandCode.RESUME.equals(type)) {
                    mNotificationEventCallBack.onResumeRecord();
                } else if (NotificationCommandCode.PAUSE.equals(type)) {
                    mNotificationEventCallBack.onPauseRecord();
                } else if (NotificationCommandCode.CAPTURE.equals(type)) {
                    mNotificationEventCallBack.onCapture();
                } else if (NotificationCommandCode.WORK.equals(type)) {
                    mNotificationEventCallBack.onNavigateToWork();
                } else if (NotificationCommandCode.OPENPIP.equals(type)) {
                    mNotificationEventCallBack.showPIP();
                } else if (NotificationCommandCode.CLOSEPIP.equals(type)) {
                    mNotificationEventCallBack.hidePIP();
                } else if (NotificationCommandCode.SHAKE.equals(type)) {
                    mNotificationEventCallBack.onShakeToggle();
                }
            }
        }

    }

    /**
     * Passing null stops dispatch while the receiver stays registered.
     */
    public void setNotificationEventCallBack(INotificationEventCallBack notificationEventCallBack) {
        this.mNotificationEventCallBack = notificationEventCallBack;
    }
}
