/*
 * Declares an empty package-private class with no members.
 */
package com.privetix.paidashi.download;

class EmptyPlaceholder {
}
