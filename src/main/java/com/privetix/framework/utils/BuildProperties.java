package com.privetix.framework.utils;

/**
 * The system build properties; see SystemPropertyReader.
 */
public class BuildProperties {

    public static SystemPropertyReader newInstance() throws java.io.IOException {
        return SystemPropertyReader.getInstance();
    }
}
