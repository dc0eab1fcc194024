package com.privetix.paidashi;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's ShadowActivity answers getCurrentFocus only with a view that a test set through
 * setCurrentFocus, so a screen reads null while its search box has focus. Android answers the
 * focused view of the activity's window; this shadow does the same. robolectric.properties lists it.
 */
@Implements(Activity.class)
public class ShadowWindowFocusActivity extends ShadowActivity {
    @Implementation
    protected View getCurrentFocus() {
        Window window = ReflectionHelpers.getField(realActivity, "mWindow");
        return window == null ? null : window.getCurrentFocus();
    }
}
