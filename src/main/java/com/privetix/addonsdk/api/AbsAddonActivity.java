package com.privetix.addonsdk.api;

import com.privetix.addonsdk.d;

/**
 * Public base type for addon activities; it declares no members.
 */
public abstract class AbsAddonActivity extends d {
}
