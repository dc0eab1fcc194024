package com.privetix.framework.beans.msgAlert.impl;

import android.app.Activity;

import com.privetix.framework.beans.msgAlert.IMsgAlertBuilder;
import com.privetix.framework.beans.msgAlert.interf.IMsgAlert;
import com.privetix.framework.beans.msgAlert.interf.IMsgAlertListener;
import com.privetix.framework.beans.msgAlert.interf.IViewAlert;
import com.privetix.framework.beans.msgAlert.interf.IViewAlertListener;
import com.privetix.framework.beans.msgAlert.module.QualifierMsgAlertAdapterClass.msgAlertAdapterClass;

import javax.inject.Inject;

/**
 * A message alert (title, message, YES / NO) shown as a ViewAlert; the button events reach the
 * IMsgAlertListener through an instance of the injected adapter class (MsgAlertAdapter).
 */
public class MsgAlert implements IMsgAlert {

    private final IViewAlert alert;

    MsgAlert(IViewAlert alert) {
        this.alert = alert;
    }

    @Override
    public void show() {
        alert.show();
    }

    public static class MsgAlertBuilder implements IMsgAlertBuilder {
        @Inject
        Activity activity;
        @Inject
        @msgAlertAdapterClass
        Class adapterClass;

        String title;
        String message;
        String yes;
        String no;
        IMsgAlertListener listener;

        @Inject
        public MsgAlertBuilder() {
        }

        @Override
        public IMsgAlertBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public IMsgAlertBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public IMsgAlertBuilder setButtons(String yes, String no) {
            this.yes = yes;
            this.no = no;
            return this;
        }

        @Override
        public IMsgAlertBuilder setListener(IMsgAlertListener listener) {
            this.listener = listener;
            return this;
        }

        IViewAlertListener adapter() {
            Class<?> cls = adapterClass == null ? MsgAlertAdapter.class : adapterClass;
            try {
                return (IViewAlertListener) cls.getConstructor(IMsgAlertListener.class).newInstance(listener);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("alert adapter " + cls.getName(), e);
            }
        }

        @Override
        public IMsgAlert build() {
            ViewAlert.ViewAlertBuilder builder = new ViewAlert.ViewAlertBuilder(activity);
            if (yes != null) {
                builder.setButtonYES(yes);
            }
            if (no != null) {
                builder.setButtonNO(no);
            }
            builder.setButtonsVisible(true, no != null, false);
            builder.setTitle(title).setMessage(message).setListener(adapter());
            return new MsgAlert(builder.build());
        }
    }
}
