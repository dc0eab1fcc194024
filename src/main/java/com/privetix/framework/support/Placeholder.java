/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.privetix.framework.support;

class Placeholder {
}
