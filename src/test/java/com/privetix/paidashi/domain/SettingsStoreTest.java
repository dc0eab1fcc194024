package com.privetix.paidashi.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.privetix.paidashi.AppGraph;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class SettingsStoreTest {

    /**
     * The first start of a new version is told apart from the starts after it (InitTask then
     * refreshes the core's and the editor's resources); it resets the share flag and the login
     * streak.
     */
    @Test
    public void aNewVersionIsNoticedOnceAndResetsShareAndLoginStreak() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 3;
        SharedPreferences prefs = app.getSharedPreferences("appData", 0);
        prefs.edit().putInt("versionCode", 2).putBoolean("hasShared", true).putInt("loginDays", 2).commit();

        SettingsStore updated = new SettingsStore(app, prefs);
        assertTrue(updated.isVersionChanged());
        assertEquals(3, prefs.getInt("versionCode", 0));
        assertFalse(updated.isHasShared());
        assertEquals(0, updated.getLoginDays());

        updated.setHasShared(true);
        SettingsStore next = new SettingsStore(app, prefs);
        assertFalse(next.isVersionChanged());
        assertTrue(next.isHasShared());
    }
}
