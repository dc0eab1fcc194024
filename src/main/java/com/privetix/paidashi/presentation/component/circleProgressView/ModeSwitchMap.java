/*
 * Declares a package-private class with no members.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

@SuppressWarnings("WeakerAccess")
class ModeSwitchMap {
}
