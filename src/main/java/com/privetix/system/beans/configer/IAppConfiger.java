/*
 * Gives the name of the app's root directory, fixed per implementation.
 */
package com.privetix.system.beans.configer;

public interface IAppConfiger {
    String getRootDirName();
}
