/*
 * Bare Android application test case that only names Application as the class under test and
 * declares no test methods.
 */
package com.privetix.apvideoplayer;

import android.app.Application;
import android.test.ApplicationTestCase;

public class PlayerApplicationTest extends ApplicationTestCase<Application> {
    public PlayerApplicationTest() {
        super(Application.class);
    }
}
