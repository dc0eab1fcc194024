package com.privetix.paidashicore.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.privetix.addonsdk.IntentModifier;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;
import com.privetix.paidashicore.recorder.lollipop.AuthRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Once the registry has started, a capture request posted on the bus reaches CapturePhotoCommand,
 * which asks for the screen-capture consent.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterRegistryTest {

    @Test
    public void captureRequestReachesItsCommand() {
        Application app = RuntimeEnvironment.getApplication();
        AppDirs.init(app);
        PaidashiManager.getInstance().initializeObjectGraph(app, app);
        RouterRegistry.getInstance().start();

        MvcEventBus.execute(new CapturePhotoEvent(CapturePhotoEvent.CAPTURE_PHOTO_TYPE));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // When an earlier test attached a host, the screen is routed into its container activity.
        String target = started.hasExtra("__target_activity_class__")
                ? started.getStringExtra("__target_activity_class__")
                : started.getComponent().getClassName();
        assertEquals(AuthRecordActivity.class.getName(), target);
        assertEquals("screenShot", IntentModifier.decode(started).getStringExtra("token"));
    }
}
