/*
 * An empty package-private class declaring no fields or methods.
 */
package com.privetix.paidashi.presentation.component;

class UnusedPlaceholder {
}
