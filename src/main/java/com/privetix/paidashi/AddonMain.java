package com.privetix.paidashi;

import android.os.Bundle;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.paidashi.host.HostEventReceiver;
import com.privetix.paidashi.presentation.activity.DashboardActivity;
import com.privetix.paidashi.presentation.activity.DashboardActivityV2;
import com.privetix.paidashi.presentation.activity.GuidelineActivity;
import com.privetix.paidashi.presentation.activity.PopupPanelActivity;
import com.privetix.paidashi.presentation.activity.ShareViewActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 程序入口
 */

public class AddonMain {
    /**
     * Host entry point. The two flags are read before init runs, so anything reading AppConstants
     * during init sees the host's values. A missing key reads as false.
     */
    public static void main(Bundle data) {
        AppConstants.outLogin = data.getBoolean("paidashisdk.outlogin");
        AppConstants.outShare = data.getBoolean("paidashisdk.outshare");
        PaidashiApp.getInstance().init(HostEnvironment.getApplication(), HostEnvironment.getPackageContext());
        // The host event receiver is registered only after init, so host events arrive once the
        // app is initialised.
        PrivetixBus.register(new HostEventReceiver());
    }


    /**
     * 当没有配置主题进来时，指定一个主题
     */
    public static int defaultTheme() {
        return R.style.paidashi;
    }

    /**
     * @return key-activity class get by {@link Class#getName()}; value : the container index
     */
    public static Map<String, Integer> specialContainerActivityIndex() {

        // Keys are fully qualified names from getName(), so lookups must use the same form.
        // Activities not listed are absent from the map.
        final HashMap<String, Integer> map = new HashMap<>();

        // The popup panel shares container 1 with the share and guideline screens.
        map.put(PopupPanelActivity.class.getName(), 1);
        // 1 分享
        map.put(ShareViewActivity.class.getName(), 1);
        // 1 任务引导
        map.put(GuidelineActivity.class.getName(), 1);
        // 2 用户中心
        map.put(DashboardActivity.class.getName(), 2);
        // Both dashboard versions use container 2.
        map.put(DashboardActivityV2.class.getName(), 2);

        // Indices need not be contiguous: nothing here maps to 4.
        map.put(AuthRecordActivity.class.getName(), 5);

        map.put(MainMyVideoActivity.class.getName(), 3);

        return map;
    }
}
