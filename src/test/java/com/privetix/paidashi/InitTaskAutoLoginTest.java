package com.privetix.paidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.crypto.SignUtils;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashicore.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * InitTask, the start-up work of init, renews the saved password login (the standalone start
 * here), then reads the user's VIP level and the days left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class InitTaskAutoLoginTest {

    @Test
    public void theSavedLoginIsRenewedAtTheStartWithItsVipDays() {
        UserInfo user = AppGraph.sdk.getBean();
        user.setAccount("13800000000");
        user.setPassword("secret7");
        user.setLastLoginType(1);
        PaidashiApp app = PaidashiApp.getInstance();
        MvcEventBus.unregister(app.coreSdk);
        new InitTask(app).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("module=login"));
        String query = AppGraph.http.lastParams.toQueryString();
        assertTrue(query, query.contains("account=13800000000") && query.contains("password=" + SignUtils.encrypt("secret7")));
        AppGraph.http.answer("{\"code\":0,\"user\":{\"bid\":\"100001\",\"email\":\"\",\"nickname\":\"nick\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(user.isLoggedIn());

        long tenDays = System.currentTimeMillis() / 1000 + 10 * 24 * 3600;
        AppGraph.http.answer("mobile/user/vip", "{\"code\":0,\"data\":{\"vip\":12,\"expireTime\":" + tenDays + "}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, user.getVipType());
        assertEquals(10, user.getMobilePdsExpire());
        assertEquals(1, user.getMobilePdsVip());
    }

    @Test
    public void aStartWithoutNetworkKeepsARecentLoginAndItsPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.accountInput)).setText("13800000000");
        ((EditText) login.findViewById(R.id.passwordInput)).setText("secret7");
        login.findViewById(R.id.btnLogin).performClick();
        AppGraph.http.answer("{\"code\":0,\"user\":{\"bid\":\"100001\",\"email\":\"\",\"nickname\":\"nick\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());

        // the app is killed and started again without a network: the user as saved, the renewal refused
        UserInfo user = AppGraph.sdk.getBean();
        user.setLoggedIn(false);
        user.refresh();
        PaidashiApp app = PaidashiApp.getInstance();
        MvcEventBus.unregister(app.coreSdk);
        new InitTask(app).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppGraph.http.lastUrl, AppGraph.http.lastUrl.contains("module=login"));
        AppGraph.http.lastCallback.onFailure(0, "Connection refused");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(user.isLoggedIn());
        assertEquals("secret7", RuntimeEnvironment.getApplication()
                .getSharedPreferences("account", 0).getString("password", null));
    }
}
