/*
 * Minimal Android application test case built on the plain Application class, declaring no test
 * methods of its own.
 */
package com.privetix.apvideoplayer;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }
}
