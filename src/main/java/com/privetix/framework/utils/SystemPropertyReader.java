package com.privetix.framework.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The system build properties (/system/build.prop), read once.
 */
public class SystemPropertyReader extends Properties {

    private static SystemPropertyReader instance;

    private SystemPropertyReader() throws IOException {
        File file = new File("/system/build.prop");
        if (file.isFile()) {
            InputStream in = new FileInputStream(file);
            try {
                load(in);
            } finally {
                in.close();
            }
        }
    }

    public static synchronized SystemPropertyReader getInstance() throws IOException {
        if (instance == null) {
            instance = new SystemPropertyReader();
        }
        return instance;
    }
}
