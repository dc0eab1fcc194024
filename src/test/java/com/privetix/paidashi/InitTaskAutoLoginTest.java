package com.privetix.paidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * InitTask, the start-up work of init2, logs the standalone app in again with the account that
 * the last login saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class InitTaskAutoLoginTest {

    @Test
    public void theStandaloneStartLogsInWithTheSavedAccount() {
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putInt("lastLoginType", 1).putString("account", "bob").putString("password", "secret").commit();
        UserInfo user = AppGraph.sdk.getBean();
        user.refresh();

        PaidashiApp app = PaidashiApp.getInstance();
        // InitTask starts the core, which registers it on the bus again
        MvcEventBus.unregister(app.coreSdk);
        new InitTask(app).run();
        shadowOf(Looper.getMainLooper()).idle();
        AppGraph.http.answer("module=login", "{\"code\":0,\"user\":{\"bid\":\"77\",\"email\":\"bob@mail.example\",\"nickname\":\"Bob\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(user.isLoggedIn());
        assertEquals("Bob", user.getNickname());
    }
}
