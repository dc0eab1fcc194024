package com.privetix.addonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentModifierTest {

    private Context context;

    @Before
    public void attach() {
        TestHost.attach();
        context = RuntimeEnvironment.getApplication();
    }

    private Intent addonIntent(String activity) {
        return new Intent().setClassName(context, activity).putExtra("title", "my work").putExtra("mask", 2);
    }

    @Test
    public void addonActivityRunsInContainerAndDecodesBack() {
        Intent intent = IntentModifier.encode(addonIntent("com.example.addon.EditScreen"), context);

        assertEquals("host.ContainerActivity", intent.getComponent().getClassName());
        assertEquals("com.example.addon.EditScreen", intent.getStringExtra("__target_activity_class__"));
        assertEquals(TestHost.ADDON_APK, intent.getStringExtra("__target_activity_addonpath__"));
        assertSame(intent, IntentModifier.encode(intent, context));

        IntentModifier.decode(intent);
        assertEquals("my work", intent.getStringExtra("title"));
        assertEquals(2, intent.getIntExtra("mask", 0));
    }

    @Test
    public void specialContainersByAddonMainIndex() {
        Intent share = IntentModifier.encode(addonIntent("com.example.addon.ShareScreen"), context);
        Intent far = IntentModifier.encode(addonIntent("com.example.addon.FarScreen"), context);
        Intent host = addonIntent("com.example.host.Screen").putExtra("__target_activity_addonpath__", "<host>.apk");

        assertEquals("host.ShareContainerActivity", share.getComponent().getClassName());
        // index 5 is beyond the two containers, so the default one is used
        assertEquals("host.ContainerActivity", far.getComponent().getClassName());
        assertEquals("com.example.host.Screen", IntentModifier.encode(host, context).getComponent().getClassName());
    }
}
