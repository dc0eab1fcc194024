package com.privetix.addonsdk.api;

import com.privetix.addonsdk.g;

/**
 * Public base type for addon fragments; it declares no members.
 */
public abstract class AbsAddonFragment extends g {
}
