/*
 * Groups six qualifier annotations, one per external platform, so bindings of the same type can be
 * injected separately for QQ, QQzone, Facebook, Twitter, Google and Youtube. Runtime retention
 * keeps them visible to reflection as well as to Dagger.
 */
package com.privetix.system.module;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

public class QualifierPlatform {
	@Qualifier
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	public @interface QQ {
	}

	@Qualifier
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	public @interface QQzone {
	}

	@Qualifier
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Facebook {
	}

	@Qualifier
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Twitter {
	}

	@Qualifier
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Google {
	}

	@Qualifier
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Youtube {
	}
}
