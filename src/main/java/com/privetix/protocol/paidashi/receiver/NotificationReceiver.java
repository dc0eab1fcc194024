package com.privetix.protocol.paidashi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.privetix.protocol.paidashi.data.NotificationCommandCode;

/**
 * description：通知栏指令接收器。通知栏广播的extra "type"为NotificationCommandCode中的指令，
 * 每条指令调用Listener中对应的方法。
 */
public class NotificationReceiver extends BroadcastReceiver {

    public interface Listener {
        void onStart();

        void onStop();

        void onShowPip();

        void onRetry();

        void onResume();

        void onPause();

        void onCancel();

        void onHidePip();

        void onShakeToggle();
    }

    private Listener listener;

    private Context context;

    private boolean registered = false;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * Does nothing while registered; otherwise registers with the given context, which unregister
     * uses later.
     */
    public void register(Context context, IntentFilter filter) {
        if (registered) {
            return;
        }
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        String type = intent.getStringExtra("type");
        if (NotificationCommandCode.START.equals(type)) {
            listener.onStart();
        } else if (NotificationCommandCode.STOP.equals(type)) {
            listener.onStop();
        } else if (NotificationCommandCode.RESUME.equals(type)) {
            listener.onResume();
        } else if (NotificationCommandCode.PAUSE.equals(type)) {
            listener.onPause();
        } else if (NotificationCommandCode.CANCLE.equals(type)) {
            listener.onCancel();
        } else if (NotificationCommandCode.RETRY.equals(type)) {
            listener.onRetry();
        } else if (NotificationCommandCode.OPENPIP.equals(type)) {
            listener.onShowPip();
        } else if (NotificationCommandCode.CLOSEPIP.equals(type)) {
            listener.onHidePip();
        } else if (NotificationCommandCode.SHAKE.equals(type)) {
            listener.onShakeToggle();
        }
    }
}
