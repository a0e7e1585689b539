/*
 * Fixed build constants for the release variant, with debugging off.
 */
package com.landavo.social;

public final class SocialConfig {
  public static final String APPLICATION_ID = "com.landavo.social";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
