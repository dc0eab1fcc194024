package com.privetix.framework.util;

/**
 * The app's file helpers, under the package part of the app imports.
 */
public class FileUtils extends com.privetix.framework.utils.FileUtils {
}
