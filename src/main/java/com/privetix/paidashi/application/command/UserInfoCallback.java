/*
 * Handles the reply to a user info request for AccountEventHandler. On success it stores the VIP
 * level and expiry, applies VIP settings, posts a refresh event, may schedule a VIP tip, syncs the
 * account on special ROMs and fetches space info. On failure it logs, posts a statistics event and
 * logs out. It reads and writes owner fields directly, including the vipRefreshing flag.
 */
package com.privetix.paidashi.application.command;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.service.message.MessageListener;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.LabelPair;

import org.json.JSONObject;

class UserInfoCallback implements MessageListener {

    final AccountEventHandler owner;

    UserInfoCallback(AccountEventHandler accountEventHandler) {
        owner = accountEventHandler;
    }

    public void onJsonMessage(JSONObject jsonobject) {
        // The level is saved and the VIP settings applied before the refresh event is posted, so
        // listeners (and their reload from the saved login) already see the new level.
        owner.accountPrefs.edit().putInt("vipStatus", owner.userData.getMobilePdsVip())
                .putInt("vipDuration", owner.userData.getMobilePdsExpire()).apply();
        owner.domainStore.applyVipSettings(owner.userData.getBid(), owner.userData.getVipType());
        MvcEventBus.post((Object) new AccountEvent("vip_level_refresh_event"));
        // The first reply clears vipRefreshing, so the tip is scheduled at most once per refresh,
        // and only when getVipType() is 0.
        if (owner.vipRefreshing) {
            owner.vipRefreshing = false;
            if (owner.userData.getVipType() == 0) {
                // Queued through ThreadUtils with a 1500 ms delay.
                ThreadUtils.postAsyncDelayed(new VipTipsRunnable(this), 1500L);
            }
        }
        if (RomUtils.isSpecialRom(owner.context)) {
            owner.syncAccountToHost();
        }
        owner.fetchSpaceInfo();
    }

    /**
     * There is no retry. The statistics event carries value "110" and the current bid, read before
     * logout() is called.
     */
    public void onMessage(String s, String s1) {
        Log.e("AccountCommand", (new StringBuilder("\u767b\u5f55\u5931\u8d25,\u81ea\u52a8\u767b\u51fa")).append(s).append(s1).toString());
        LabelPair labelpair = new LabelPair();
        labelpair.valueText = "110";
        labelpair.keyText = (new StringBuilder("\u66f4\u65b0VIP\u4fe1\u606f\u5931\u8d25,\u5f53\u524d\u767b\u5f55\u7684\u8d26\u53f7\u662f")).append(owner.userData.getBid()).toString();
        MvcEventBus.post(new StatisticsEvent("onLoggerEvent", labelpair));
        owner.logout();
    }
}
