/*
 * Holds ClassQualifier, the Dagger qualifier that keeps the dialog page's Class binding apart from
 * any other Class binding; runtime retention keeps it visible to reflection.
 */
package com.privetix.framework.beans.dialog.module;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

public class DialogQualifiers {

    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ClassQualifier {

    }

}
