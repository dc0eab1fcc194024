package com.privetix.framework.utils;

/**
 * The same builder under the package that part of the app imports.
 */
public class ErrorBuilder extends com.privetix.framework.error.ErrorBuilder {
}
