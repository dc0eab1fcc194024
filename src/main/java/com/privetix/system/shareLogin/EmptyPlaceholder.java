/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.privetix.system.shareLogin;

class EmptyPlaceholder {
}
