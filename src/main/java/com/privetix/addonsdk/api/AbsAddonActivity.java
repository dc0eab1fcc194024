/*
 * Abstract base for add-on activities; it adds nothing to FancyActivity.
 */
package com.privetix.addonsdk.api;

import com.privetix.addonsdk.FancyActivity;

public abstract class AbsAddonActivity extends FancyActivity {
}
