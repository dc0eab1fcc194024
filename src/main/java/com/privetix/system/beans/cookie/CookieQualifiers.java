/*
 * Declares two nested JSR-330 qualifier annotations, kept at runtime, so injection can tell apart
 * bindings of the same type, such as CookieSession.
 */
package com.privetix.system.beans.cookie;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

public class CookieQualifiers
{
  @Qualifier
  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface DefaultQualifier
  {
  }

  @Qualifier
  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface GameQualifier
  {
  }
}
