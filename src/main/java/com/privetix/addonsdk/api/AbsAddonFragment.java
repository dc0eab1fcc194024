/*
 * Abstract base for add-on fragments; it adds nothing to FancyFragment.
 */
package com.privetix.addonsdk.api;

import com.privetix.addonsdk.FancyFragment;

public abstract class AbsAddonFragment extends FancyFragment {
}
