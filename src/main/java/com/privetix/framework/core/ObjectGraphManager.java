/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.privetix.framework.core;


public class ObjectGraphManager {

}
