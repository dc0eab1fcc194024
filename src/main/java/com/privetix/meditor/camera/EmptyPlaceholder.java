/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.privetix.meditor.camera;

class EmptyPlaceholder {
	
}
