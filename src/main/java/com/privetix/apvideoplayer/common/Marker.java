/*
 * Empty package-private class with no fields or methods.
 */
package com.privetix.apvideoplayer.common;

class Marker {
}
