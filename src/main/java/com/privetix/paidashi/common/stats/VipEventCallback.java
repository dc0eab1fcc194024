/*
 * Options listener that wraps another listener and a dialog. Each option forwards to the inner
 * listener when one is given and then dismisses the dialog. The first option also posts a VipEvent
 * on PrivetixBus, with a code chosen by vipType.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.presentation.component.OptionsView.OptionsListener;
import com.privetix.protocol.paidashi.event.VipEvent;

final class VipEventCallback implements OptionsListener {
    final int vipType;
    final OptionsListener innerCallback;
    final CustomDialog dismissCallback;

    VipEventCallback(int vipType, OptionsListener innerCallback, CustomDialog dismissCallback) {
        this.vipType = vipType;
        this.innerCallback = innerCallback;
        this.dismissCallback = dismissCallback;
    }

    /**
     * vipType 11, 12 and 13 post codes 4, 5 and 6, and any other value posts 1. The event is
     * posted before the inner listener runs, and the dialog is dismissed last.
     */
    @Override
    public void onFirstOption() {
        if (vipType == 11) {
            PrivetixBus.post(new VipEvent("4"));
        } else if (vipType == 12) {
            PrivetixBus.post(new VipEvent("5"));
        } else if (vipType == 13) {
            PrivetixBus.post(new VipEvent("6"));
        } else {
            PrivetixBus.post(new VipEvent("1"));
        }
        // innerCallback may be null; in that case only the dismissal happens.
        if (innerCallback != null) {
            innerCallback.onFirstOption();
        }
        dismissCallback.dismiss();
    }

    @Override
    public void onSecondOption() {
        if (innerCallback != null) {
            innerCallback.onSecondOption();
        }
        dismissCallback.dismiss();
    }

    @Override
    public void onThirdOption() {
        if (innerCallback != null) {
            innerCallback.onThirdOption();
        }
        dismissCallback.dismiss();
    }
}
